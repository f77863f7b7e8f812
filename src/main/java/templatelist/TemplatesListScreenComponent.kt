/*
 * Shows a bottom sheet that lists templates page by page, or an empty state, and reports load
 * errors and saved results as snackbars. TemplatesListScreenComponent reads one
 * TemplatesListScreenState and chooses between EmptyContent and TemplatesListContent. Every user
 * intent leaves through LocalActionHandler as an action (LoadTemplatesAction,
 * CreateTemplateAction, CreateGroupAction, ShowAlertSnackBarAction). The screen keeps no state of
 * its own apart from the list scroll position and relies on a changed state object coming back,
 * such as a longer templatesList or isLoadingMore set, to recompose.
 */
package templatelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType
import app.ui.action2.CommandAction
import theme.appColors
import theme.appDimensions
import theme.appTypography
import androidx.compose.foundation.layout.Spacer
import app.ui.action2.LocalActionHandler
import io.BottomSheetLayoutComponent
import app.ui.action2.ShowAlertSnackBarAction
import templates.TemplateAction.CreateGroupAction
import templates.TemplateAction.CreateTemplateAction
import templates.TemplateAction.LoadTemplatesAction
import app.templates.state.TemplatesListScreenState
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimens
/**
 * Draws the template rows and asks for more pages as the user nears the end; the paging request
 * goes out as LoadTemplatesAction, and the new rows arrive through data.
 */
@Composable
fun TemplatesListContent(data: TemplatesListScreenState) {
    val actionHandler = LocalActionHandler.current
    val listState = rememberLazyListState()

    // Request the next page once the last visible item is within 3 items of the end
    val shouldLoadMore by remember {
        // derivedStateOf re-reads layoutInfo on every scroll but only notifies readers when the
        // boolean flips, so the LaunchedEffect below is not restarted on each scrolled pixel.
        derivedStateOf {
            if (data.canLoadMore) {
                // When nothing is laid out, -10 stands in for the last index so the check fails:
                // with 0 items, -10 >= -3 is false.
                val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -10
                // Example: 20 items give a threshold of 17, so seeing index 17 or later returns
                // true. totalItemsCount also counts the spinner row while isLoadingMore is set.
                lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 3
            } else {
                false
            }
        }
    }

    // hasMorePages is checked again here, against the data from this composition, before the
    // action is sent. A page that arrives while the end is still in view asks for the next one.
    LaunchedEffect(shouldLoadMore, data.templatesList.size) {
        // Because the effect is keyed on the list size, a stable size with shouldLoadMore still
        // true sends nothing more, so a single page is not requested twice.
        if (shouldLoadMore && data.canLoadMore) {
            actionHandler.dispatch(LoadTemplatesAction)
        }
    }

    // Height is capped at 500dp so that a long list scrolls inside the sheet instead of growing
    // it.
    LazyColumn(
        modifier = Modifier
            .heightIn(min = 0.dp, max = 500.dp)
            .padding(
                start = LocalDimens.current.spacing.regular,
                end = LocalDimens.current.spacing.regular
            ),
        state = listState,
        contentPadding = PaddingValues(bottom = LocalDimens.current.spacing.large),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.medium)
    ) {
        // Rows are given no key, so Compose tracks them by position.
        items(data.templatesList) { template ->
            TemplatesListItem(template = template, state = data, actionHandler = actionHandler)
        }

        // The spinner is added as an extra trailing item of the same list, so it scrolls with the
        // rows.
        if (data.isLoadingMore) {
            item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Placeholder shown when the list has loaded empty; its button sends CreateTemplateAction.
 */
@Composable
fun EmptyContent() {
    val actionHandler = LocalActionHandler.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = appDimensions().spacing.regular,
                end = appDimensions().spacing.regular
            ),
        verticalArrangement = Arrangement.spacedBy(appDimensions().spacing.regular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services skip this decorative icon.
        Icon(
            painter = painterResource(R.drawable.ic_no_template),
            contentDescription = null,
            tint = appColors().brand.primary
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(appDimensions().spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.templates_list_screen_empty_template_content_title),
                color = appColors().text.secondary,
                textAlign = TextAlign.Center,
                style = appTypography().title
            )
            Text(
                text = stringResource(R.string.templates_list_screen_empty_template_content_desc),
                color = appColors().text.secondary,
                textAlign = TextAlign.Center,
                style = appTypography().body
            )
        }

        TextButton(
            onClick = { actionHandler.dispatch(CreateTemplateAction) },
            enabled = true,
            colors = ButtonDefaults.textButtonColors(
                contentColor = appColors().brand.primary,
                disabledContentColor = appColors().disabled.primary
            )
        ) {
            Text(text = stringResource(R.string.templates_list_screen_create_template))
        }
    }
}

/**
 * Sheet root: turns state flags into one-off snackbars, picks the primary button label and swaps
 * between the empty and list content.
 */
@Composable
fun TemplatesListScreenComponent(state: TemplatesListScreenState) {
    val actionHandler = LocalActionHandler.current

    if (state.uiState is UiState.Error) {
        // The string and colour are read here in composition, because composable reads cannot run
        // inside the LaunchedEffect coroutine.
        val errorMessage = stringResource(R.string.error_alert)
        val snackBarColor = LocalColors.current.alert.background
        // Keyed on uiState, so each distinct error value shows one snackbar and recomposition with
        // the same error does not show it again.
        LaunchedEffect(state.uiState) {
            // The id comes from the current time, so two snackbars are kept apart unless they fall
            // in the same millisecond.
            actionHandler.dispatchAsync(
                action = ShowAlertSnackBarAction(
                    data = AlertSnackBarData(
                        id = System.currentTimeMillis().toString(),
                        title = errorMessage,
                        icon = R.drawable.ic_alert,
                        type = AlertSnackBarType.SMALL_ERROR,
                        backgroundColor = snackBarColor
                    )
                )
            )
        }
    }

    if (state.showAlertSnackBar) {
        val templatesSavedMessage = stringResource(R.string.templates_list_screen_save_templates_success_message)
        val changesSavedMessage = stringResource(R.string.manage_template_changes_saved)
        val snackBarColor = LocalColors.current.alert.background
        // The key is uiState, not showAlertSnackBar. While the flag stays true, each new uiState
        // value shows the success snackbar again.
        LaunchedEffect(state.uiState) {
            actionHandler.dispatchAsync(
                action = ShowAlertSnackBarAction(
                    data = AlertSnackBarData(
                        id = System.currentTimeMillis().toString(),
                        title = when (state.modeType) {
                            // This when is used as an expression with no else branch, so any new
                            // TemplatesListModeType value needs a branch here before the code
                            // compiles.
                            TemplatesListModeType.VIEW_FROM_CREATE_GROUP,
                            TemplatesListModeType.VIEW_FROM_GROUP -> {
                                templatesSavedMessage
                            }
                            TemplatesListModeType.VIEW_FROM_SEARCH -> {
                                changesSavedMessage
                            }
                        },
                        icon = R.drawable.ic_done,
                        type = AlertSnackBarType.SUCCESS,
                        backgroundColor = snackBarColor
                    )
                )
            )
        }
    }

    // When mocked data is displayed during loading, the sheet's loading indicator is suppressed so
    // the placeholder rows stay visible.
    val isDataLoading =
        (state.uiState is UiState.Loading) && (state.isMockedDataDisplayed.not())

    BottomSheetLayoutComponent(
        title = stringResource(R.string.templates_list_screen_add_templates_title),
        isLoading = isDataLoading,
        primaryButton = CommandAction(
            label = when (state.selectedTemplatesIdsList.isEmpty()) {
                true -> {
                    when (state.templatesList.isEmpty()) {
                        true -> stringResource(R.string.button_understood)
                        false -> stringResource(R.string.button_add)
                    }
                }

                false -> stringResource(
                    R.string.templates_list_screen_button_save,
                    state.selectedTemplatesIdsList.size
                )
            },
            enabled = true,
            action = CreateGroupAction
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Column {
            // The empty state needs both an empty list and UiState.OK. While loading or after an
            // error, an empty list still goes to TemplatesListContent, which then shows no rows.
            when (state.templatesList.isEmpty() && (state.uiState is UiState.OK)) {
                true -> {
                    EmptyContent()
                }

                false -> {
                    TemplatesListContent(data = state)
                }
            }

            // Adds a regular-sized gap below either content before the sheet's bottom edge.
            Spacer(
                modifier = Modifier.padding(top = LocalDimens.current.spacing.regular)
            )
        }
    }
}
