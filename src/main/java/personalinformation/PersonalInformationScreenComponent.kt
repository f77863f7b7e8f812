/*
 * Shows a personal details screen driven by the view model's state flow: an error view with a
 * retry action, or a list of field rows. Each row shows a label and a value, and its trailing icon
 * sends either a "open date picker" action or a field action through the action handler taken from
 * the composition local. The content overlays a spinner while loading. When the state flag is set,
 * it also shows a date picker limited to the range from 85 years ago to today, starting at the
 * DATE field's value. Picker results leave only as dispatched actions, and whether the picker
 * shows follows `showDatePicker` in the state.
 */
package personalinformation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel
import ge.tnet.superapp.features.settings.presentation.personalInformation.vm.PersonalInformationScreenViewModel
import java.util.Calendar
import java.util.Date
import ge.tnet.superapp.R
import app.ui.errorstate.ErrorState
import datepicker.DatePickerAction
import app.ui.DottedLine
import app.ui.Spinner
import app.ui.scaffold2.ToolbarScreen
import ui.datepicker.DatePickerDialogComponent
import app.ui.action2.ActionHandlerLocal
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import personalinformationactions.PersonalInformationAction
import dates.DateFormatter
import personalinformationstate.PersonalInformationScreenState

@Composable
fun PersonalDetailsScreen(
    model: PersonalInformationScreenViewModel = viewModel()
) {
    // Each emission of the view model's flow recomposes the toolbar body, which switches between
    // the error view and the content.
    val state = model.state.collectAsState()

    // The scaffold is always given `UiState.OK`, so loading and error are handled inside the body
    // instead.
    ToolbarScreen(
        title = stringResource(R.string.personal_details_screen_title),
        uiState = UiState.OK
    ) {
        // Only `Error` replaces the content. `Loading` still draws the list, with the spinner on
        // top.
        if (state.value.uiState is UiState.Error) {
            val images = LocalSuperImages.current

            // Retry is handed over as an action object for `ErrorState` to handle. The top corners
            // are rounded with the theme's `topCorner` spacing.
            ErrorState(
                modifier = Modifier.clip(
                    RoundedCornerShape(
                        topStart = images.spacing.topCorner,
                        topEnd = images.spacing.topCorner,
                    )
                ),
                icon = R.drawable.ic_error_general_connection_issue,
                action = PersonalInformationAction.Retry,
            )
        } else {
            PersonalDetailsScreenContent(state.value)
        }
    }
}

@Composable
fun PersonalDetailField(
    model: PersonalInformationStateModel,
) {
    val actions = ActionHandlerLocal.current
    val images = LocalSuperImages.current
    val colors = LocalSuperColors.current
    val typography = LocalSuperTypography.current

    // The row puts the label and value on the left, and a weighted spacer pushes the icon to the
    // far end.
    Row(
        modifier = Modifier
            .padding(vertical = images.spacing.itemVertical),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(images.spacing.textGap),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(model.labelStringResId),
                color = colors.text.label,
                style = typography.bodyText3,
            )

            // An empty value shows a placeholder string instead of a blank line. The value takes
            // 75% of the width it is offered and is cut with an ellipsis to one line.
            Text(
                text = if (model.value.isEmpty()) {
                    stringResource(R.string.personal_details_empty_state_label)
                } else {
                    model.value
                },
                modifier = Modifier.fillMaxWidth(0.75f),
                color = colors.text.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodyText3,
            )
        }

        // A weight of 1f takes all leftover width, which pins the icon to the row's end whatever
        // the text length.
        Spacer(
            modifier = Modifier
                .weight(1f),
        )
        // The icon is the only clickable element in the row. For disabled models its background is
        // drawn at 20% alpha.
        Icon(
            painter = painterResource(
                id = R.drawable.ic_horizontal_more
            ),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    if (model.enabled) {
                        colors.icon.background
                    } else {
                        colors.icon.background.copy(alpha = 0.2f)
                    }
                )
                .clickable {
                    // Disabled rows dispatch nothing. An enabled DATE field asks to open the
                    // picker instead of sending a Field action. Other fields send `Field` carrying
                    // the whole model.
                    if (model.enabled)
                        (if (model.personalDetailsField == PersonalInformationField.DATE) {
                            PersonalInformationAction.DatePicker(true)
                        } else {
                            PersonalInformationAction.Field(model)
                        }).also(actions::dispatch)
                },
        )
    }
}

@Composable
fun PersonalDetailsScreenContent(
    state: PersonalInformationScreenState,
) {
    val actions = ActionHandlerLocal.current
    val focusManager = LocalFocusManager.current
    val images = LocalSuperImages.current

    LazyColumn(
        contentPadding = PaddingValues(
            top = images.spacing.itemVertical,
            start = images.spacing.screenHorizontal,
            end = images.spacing.screenHorizontal,
            bottom = images.cornerRadius.listBottom,
        ),
    ) {
        // A dotted divider follows every row, including the last one.
        items(
            state.personalDetailsModelList,
        ) { field ->
            PersonalDetailField(field)
            DottedLine()
        }
    }

    // Drawn after the list at full size, so the spinner covers it.
    if (state.uiState is UiState.Loading) {
        Spinner(
            modifier = Modifier.fillMaxSize()
        )
    }

    if (state.showDatePicker) {
        // Keyed on Unit, focus is cleared once each time the picker branch enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            focusManager.clearFocus(force = false)
        }

        // Remembered so that `maxDate` and the 85-year lower bound stay fixed while the picker is
        // open. Both reset when the branch leaves composition.
        val today = remember {
            Date()
        }
        // Earliest selectable date is 85 years back
        val minDate = remember {
            DateFormatter.shiftDate(
                date = today,
                field = Calendar.YEAR,
                value = -85,
            )
        }
        // The DATE field's text is captured when the picker first composes, so later state changes
        // do not move the start date. A null or empty value falls back to now. Otherwise it is
        // parsed as dd/MM/yyyy, for example "05/03/1990" gives 5 March 1990.
        val selected = remember {
            state.personalDetailsModelList.find { it.personalDetailsField == PersonalInformationField.DATE }?.value

        }.let {
            if (it.isNullOrEmpty()) {
                Date()
            } else {
                DateFormatter.parse(it, "dd/MM/yyyy")
            }
        }
        // Confirming dispatches the picked value. Dismissing dispatches `DatePicker(false)`, and
        // the negative button dispatches nothing itself.
        DatePickerDialogComponent(
            startDate = selected,
            minDate = minDate,
            maxDate = today,
            onDismiss = {
                PersonalInformationAction.DatePicker(false).also(actions::dispatch)
            },
            onPositiveButtonClicked = {
                DatePickerAction(it).also(actions::dispatch)
            },
            onNegativeButtonClicked = { /*do nothing*/ },
        )
    }
}
