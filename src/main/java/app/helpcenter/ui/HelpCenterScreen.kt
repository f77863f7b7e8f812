/*
 * Builds the help-center screen. It collects the view model's UI state and shows a toolbar with
 * the help-center title, whose content is either an error view or the list of help options.
 * HelpCenterLazyListBuilder builds the list, and helpCenterItem draws each option; clicking an
 * option's row runs HelpCenterCtaAction for it. A loading bar is added after the list while the
 * state is Loading.
 */
package app.helpcenter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import helpcenter.state.HelpCenterScreenState
import theme.AppTheme
import app.theme.sizes.LocalSuperImages
import app.ui.DottedLine
import app.ui.LoadingBar
import app.ui.errorstate.ErrorStateScreen
import app.ui.extensions.clickableItem
import app.ui.scaffold2.ToolbarScreen
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterAPIModel
import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterFieldType
import ge.tnet.superapp.features.settings.presentation.helpCenter.vm.HelpCenterScreenViewModel

@Composable
fun HelpCenterScreen(
    viewModel: HelpCenterScreenViewModel = hiltViewModel<HelpCenterScreenViewModel>()
) {
    // collectAsState recomposes the screen each time the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    // The toolbar always gets UiState.OK, so the content below handles errors and loading instead
    // of the scaffold.
    ToolbarScreen(
        UiState.OK,
        stringResource(id = R.string.help_center_screen_title),
        content = {
            if (uiState.uiState is UiState.Error) {
                // The error view's top corners are clipped, with the large spacing size as radius.
                ErrorStateScreen(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = LocalSuperImages.current.spacing.large,
                                topEnd = LocalSuperImages.current.spacing.large
                            )
                        ),
                    icon = R.drawable.service_connection_network_error_icon,
                )
            } else {
                helpCenterList(uiState)
            }
        },
    )
}

@Composable
fun helpCenterList(state: HelpCenterScreenState) {
    // The top padding and the gap between rows both use the large spacing size.
    LazyColumn(
        contentPadding = PaddingValues(top = LocalSuperImages.current.spacing.large),
        verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.large),
        content = HelpCenterLazyListBuilder(
            state
        ),
    )
    // The list is composed while loading too, so any options already in state stay visible next to
    // the loading bar.
    if (state.uiState is UiState.Loading) {
        LoadingBar(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Draws one help option as a clickable row: an icon picked by action type, the option text and,
 * when cta.display is set, the action value as an underlined link at the end. A dotted divider
 * follows the row.
 */
@Composable
fun helpCenterItem(item: HelpCenterAPIModel) {
    // Context and the URI handler are read here during composition, because the click action runs
    // outside composition and cannot read composition locals.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    Row(
        modifier = Modifier
            .padding(
                start = AppTheme.sizes.spacing.medium,
                bottom = AppTheme.sizes.spacing.large
            )
            .clickableItem(
                HelpCenterCtaAction(
                    item,
                    uriHandler,
                    context
                ),
                true
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // As an expression this when must be exhaustive, so these three cases cover every action
        // type; URL options show a messenger icon, which fits the launcher's preference for a
        // messenger app.
        val iconRes = when (item.cta.action) {
            HelpCenterFieldType.URL -> R.drawable.ic_messenger
            HelpCenterFieldType.MAILTO -> R.drawable.ic_mail
            HelpCenterFieldType.TEL -> R.drawable.ic_phone
        }
        // The icon is decorative: it has no content description and is tinted with the accent
        // color.
        Icon(
            painterResource(iconRes),
            contentDescription = null,
            tint = AppTheme.colors.accent.primary
        )
        // A small fixed gap separates the icon from the option text.
        Spacer(Modifier.width(AppTheme.sizes.spacing.small))
        val textStyle = AppTheme.typography.bodyText3
        Text(
            text = item.text,
            color = AppTheme.colors.text.primary,
            style = textStyle
        )
        // The value text appears only when display is set; the row is clickable either way.
        if (item.cta.display) {
            // The weighted spacer takes the remaining row width and pushes the value text to the
            // end.
            Spacer(Modifier.weight(1f))
            Text(
                text = item.cta.value,
                modifier = Modifier.padding(end = AppTheme.sizes.spacing.medium),
                color = AppTheme.colors.accent.primary,
                textDecoration = TextDecoration.Underline,
                style = AppTheme.typography.linkText
            )
        }
    }
    // The divider is inset by medium spacing on both sides and is emitted after the row, inside
    // the same list item.
    DottedLine(
        modifier = Modifier.padding(horizontal = AppTheme.sizes.spacing.medium)
    )
}
