/*
 * Lays out the railway subscriptions screen in a ConstraintLayout whose children are found by
 * ScreenSection layout ids. ScreenContent reads BookingContract.State to choose between a loader,
 * an error screen or the form/list. It adds the subscribe bar while the form's action is visible,
 * covers the screen with the subscribe result when showStatus is set, and opens a Material date
 * picker outside the layout when openDatePicker is set. User input reaches the screen model only
 * through remembered action objects (SectionSelectedAction, DateSelectedAction and the like), each
 * built from the model and, for fields, the section.
 */
package railway.subscriptions.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.tickets.booking.BookingContract
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalSuperTypography
import app.ui.LoadingIndicator
import app.ui.action2.ActionButton
import app.ui.actionbar.commandActionBar
import app.ui.errorstate.ErrorStateScreen
import app.ui.extensions.noRippleClickable
import app.ui.textfield.TextInput
import components.showTopAppBar
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsEvent
import railway.calendar.ui.SnackBarContent
import subscription.state.DateType
import subscription.state.SubscriptionInputState
import java.util.Date

/*
 * The body of the railway subscriptions screen, which no file held: written from its callers (the route's
 * Container) and from the lambda classes of this package it is made of (LazyColumnContent, the field and
 * date actions, SubscriptionsConstraints, CollapseSheetEffect).
 */

/** The layout ids of the screen's parts, which SubscriptionsConstraints places. */
internal enum class ScreenSection {
    /**
     * Each entry must match an id that SubscriptionsConstraints uses; a child whose id has no
     * match is not placed by the set.
     */
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
    BOTTOM_CONTENT,
    STATUS_CONTENT,
}

/** Pins the subscribe button to the parent's bottom, start and end. */
internal val TopConstraintsBlock: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}

/** The status of a subscription just made covers the whole screen. */
internal val BottomConstraintsBlock: ConstrainScope.() -> Unit = {
    linkTo(parent.start, parent.top, parent.end, parent.bottom)
    width = Dimension.fillToConstraints
    height = Dimension.fillToConstraints
}

/**
 * Holds the screen body and its private parts; the route's container calls ScreenContent with the
 * model and its collected state.
 */
object SubscriptionsScreenContent {

    /**
     * The tabs with the subscribe form or the list of subscriptions, the subscribe button while the
     * form's tab is open, the date picker of the form's date field and the status of a subscription just
     * made.
     */
    @Composable
    fun ScreenContent(
        screenModel: BookingContract,
        state: BookingContract.State,
    ) {
        // Captured here so a tap on any empty area of the screen can drop focus from the phone
        // field.
        val focusManager = LocalFocusManager.current
        // The bar shows only while the form's action is visible and no status covers the screen:
        // actionVisible true with showStatus true gives false, so the bar is hidden.
        val showAction = state.actionVisible && !state.showStatus
        // The constraint set is rebuilt with isCompact taken from showAction, so the layout
        // changes whenever the bar appears or disappears.
        ConstraintLayout(
            constraintSet = ConstraintSet(SubscriptionsConstraints(isCompact = showAction)),
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable({ focusManager.clearFocus(false) }, true)
                .background(LocalColors.current.background.primary),
        ) {
            showTopAppBar(
                modifier = Modifier.layoutId(ScreenSection.TOOLBAR_CONTENT),
                title = stringResource(R.string.railway_notification_title),
                containerColor = LocalColors.current.background.primary,
            )
            // The main area changes with uiState, while the toolbar stays in place.
            Box(modifier = Modifier.layoutId(ScreenSection.MAIN_CONTENT)) {
                // Loading and Refreshing both show the indicator; the list content is remembered
                // on state and model, so any new state builds a fresh LazyColumnContent.
                when (state.uiState) {
                    UiState.Loading, UiState.Refreshing -> LoadingIndicator()
                    is UiState.Error -> ErrorStateScreen(modifier = Modifier.fillMaxSize())
                    else -> LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = LocalDimensions.current.spacing.horizontalPadding),
                        content = remember(state, screenModel) { LazyColumnContent(state, screenModel) },
                    )
                }
            }
            // The button is drawn while showAction holds, but it only acts when canProceed is
            // true; a tap dispatches SubscribeEvent.
            if (showAction) {
                commandActionBar(
                    modifier = Modifier.layoutId(ScreenSection.BOTTOM_CONTENT),
                    action = ActionButton(
                        label = stringResource(R.string.railway_subscriptions_subscribe_label),
                        enabled = state.canProceed,
                        action = RailwaySubscriptionsEvent.SubscribeEvent,
                    ),
                    isEnabled = state.canProceed,
                )
            }
            // Drawn after the main content and the bar, so the status sits over them in the same
            // layout.
            if (state.showStatus) {
                StatusContent(screenModel, state)
            }
            // Placed last inside the layout, so snack bars draw above every other part, the status
            // included.
            SnackBarContent()
        }
        // The dialog lies outside the ConstraintLayout, so it needs no layout id and floats over
        // the whole screen.
        if (state.openDatePicker) {
            SubscriptionDatePicker(screenModel, state)
        }
    }

    /** The answer of the subscribe call, with the button that opens the tickets or closes the screen. */
    @Composable
    private fun StatusContent(screenModel: BookingContract, state: BookingContract.State) {
        // A full-screen column: the two weighted spacers split the free height evenly, so the
        // title and description sit centred vertically.
        val spacing = LocalDimensions.current.spacing
        Column(
            modifier = Modifier
                .layoutId(ScreenSection.STATUS_CONTENT)
                .background(LocalColors.current.background.primary)
                .padding(spacing.horizontalPadding),
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = state.statusTitle,
                modifier = Modifier.fillMaxWidth(),
                style = LocalSuperTypography.current.title,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(spacing.medium))
            Text(
                text = state.statusDescription,
                modifier = Modifier.fillMaxWidth(),
                style = LocalSuperTypography.current.body,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.weight(1f))
            // statusActionLabel is a string resource id, and 0 means no button; any other value is
            // both the label and the signal to show it.
            if (state.statusActionLabel != 0) {
                // Remembered on the model alone, so recompositions caused by the status text reuse
                // one handler.
                val onClick = remember(screenModel) { ClearSearchAction(screenModel) }
                TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(state.statusActionLabel))
                }
            }
        }
    }

    /**
     * The Material3 date picker and its dialog are experimental APIs and need this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SubscriptionDatePicker(screenModel: BookingContract, state: BookingContract.State) {
        // The state takes selectedDate only when first remembered; a null date opens the picker
        // with nothing selected.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = state.selectedDate?.time,
        )
        val focusManager = LocalFocusManager.current
        // Keyed on Unit, the effect runs once each time the dialog enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { CollapseSheetEffect(focusManager) }
        // The same handler serves an outside tap and the confirm button, so both paths close
        // through SortByDateAction.
        val onDismiss = remember(screenModel) { SortByDateAction(screenModel) }
        val onDate = remember(screenModel) { DateSelectedAction(screenModel) }
        // Confirm sends the chosen day as a Date and then dismisses; with nothing chosen only the
        // dismiss runs.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { onDate(Date(it)) }
                    onDismiss()
                }) { Text(text = stringResource(android.R.string.ok)) }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
}

/**
 * One input of the subscribe form: the phone number is typed, the date and the stations open their
 * pickers.
 */
@Composable
internal fun DateFieldContent(
    viewModel: BookingContract,
    section: SubscriptionInputState,
    date: Date,
) {
    // Keyed on the section, so a changed field builds a new handler instead of acting on stale
    // data.
    val onSelect = remember(viewModel, section) { SectionSelectedAction(viewModel, section) }
    // The date is a key as well, so the text handler is rebuilt when the form's date changes.
    val onText = remember(viewModel, section, date) { SectionDateSelectedAction(viewModel, section, date) }
    // An enabled field takes typing; a disabled one gets a click modifier, so a tap goes to
    // SectionSelectedAction instead.
    TextInput(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = LocalDimensions.current.spacing.medium)
            .then(if (section.enabled) Modifier else Modifier.noRippleClickable(onSelect, true)),
        text = section.value,
        onTextChanged = onText,
        enabled = section.enabled,
        hint = section.label,
        keyboardType = if (section.key == DateType.PHONE_NUMBER) {
            // Only the PHONE_NUMBER field gets the phone keypad; every other key gets the text
            // keyboard.
            androidx.compose.ui.text.input.KeyboardType.Phone
        } else androidx.compose.ui.text.input.KeyboardType.Text,
    )
}
