/*
 * Renders the profile-registration step for the registration, password-reset and other sign-in
 * flows from one view-model state. User edits and choices are sent as actions through the action
 * handler from the composition local, and the view model is never called directly.
 * ProfileRegistrationScreen collects the state and picks the toolbar title and trailing item by
 * flow type. It passes the state, the initial phone list and the registration username to
 * RegistrationContent. RegistrationContent lays out gender, birth date, phone entry or selection,
 * and username, and overlays a date picker while the state asks for one.
 */
package app.auth.profileregistration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.profileRegistration.vm.ProfileRegistrationViewModel
import java.util.Calendar
import java.util.Date
import signup.action.SignupAction
import birthdate.BirthDateContent as BirthDateSection
import app.profile.registration.ProfileRegistrationScreenState as ProfileRegistrationState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions
import app.ui.action2.CommandAction
import app.ui.action2.ActionNavigateBackTo
import app.ui.action2.ToolbarItem.Text as TextItem
import ui.datepicker.DatePickerDialogComponent
import app.personalid.PhoneNumberInputComponent
import app.personalid.TextFieldComponent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import app.ui.action2.LocalActionHandler
import app.ui.radio.RadioButtonRow
import app.ui.scaffold.renderScreen
import app.dashboard2.TitleText
import common.CommonUtils.isValidEmail
import dates.DateFormatter.shiftDate as addCalendarField
import datepicker.DatePickerAction

/**
 * Draws one radio row for a gender. The row is checked only when the gender equals the selected
 * one, so a null selection leaves both rows unchecked. Clicking only dispatches SelectGender, and
 * the row changes only when the new selection comes back through the state.
 */
@Composable
fun showGenderOption(gender: Gender, selectedGender: Gender?) {
    val actionDispatcher = LocalActionHandler.current
    RadioButtonRow(
        modifier = Modifier,
        name = stringResource(id = gender.labelStringResId),
        selected = selectedGender == gender,
        onClick = { actionDispatcher.dispatch(SignupAction.SelectGender(gender)) },
        activeColor = LocalSuperColors.current.accent.primary,
        titleInactiveColor = LocalSuperColors.current.text.secondary,
        titleActiveColor = LocalSuperColors.current.text.secondary
    )
}

/**
 * Radio row for one trusted phone number, checked when the string equals the state's phone number
 * exactly. Clicking dispatches the same input action the typed phone field uses, so picking a row
 * and typing a number update the state the same way.
 */
@Composable
fun showPhoneNumberOption(phoneNumber: String, selectedPhoneNumber: String) {
    val actionDispatcher = LocalActionHandler.current
    RadioButtonRow(
        name = phoneNumber,
        selected = selectedPhoneNumber == phoneNumber,
        onClick = { actionDispatcher.dispatch(SignupAction.ActionPhoneNumberInput(phoneNumber)) },
        activeColor = LocalSuperColors.current.accent.primary,
        titleInactiveColor = LocalSuperColors.current.text.secondary,
        titleActiveColor = LocalSuperColors.current.text.secondary
    )
}

/**
 * Builds the scrollable form from the state. The username passed in, not state.username, decides
 * whether any phone part is shown.
 */
@Composable
fun RegistrationContent(state: ProfileRegistrationState, trustedUserPhones: Array<String>, username: String) {
    val focusManager = LocalFocusManager.current
    val actionDispatcher = LocalActionHandler.current
    val scrollState = rememberScrollState()
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(top = LocalSuperDimensions.current.spacing.screenTop),
        verticalArrangement = Arrangement.spacedBy(LocalSuperDimensions.current.spacing.section)
    ) {
        TitleText(title = stringResource(R.string.profile_registration_screen_title))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalSuperDimensions.current.spacing.item)
        ) {
            showGenderOption(Gender.female, state.selectedGender)
            showGenderOption(Gender.male, state.selectedGender)
        }

        // This check and the one below are complements, so the birth-date section appears exactly
        // once: above the phone part in registration and below it in every other flow.
        if(state.flowType == FlowType.REGISTRATION){
            BirthDateSection(choosedDate = state.selectedDate)
        }

        // The phone part is skipped entirely when isValidEmail accepts the username with false as
        // its second argument.
        if(!isValidEmail(username, false)){

            // With zero or one trusted phones the number is typed. With two or more it is chosen,
            // so a list of three gives a title plus three radio rows.
            if(trustedUserPhones.size <=1) {
                // Shows the message of a UiState.Error under the phone field. The username field
                // below shows the same message.
                PhoneNumberInputComponent(
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    text = state.phoneNumber,
                    onTextChanged = {
                        actionDispatcher.dispatch(SignupAction.ActionPhoneNumberInput(it))
                    },
                    enabled = state.phoneNumberInputEnabled,
                    supportingText = (state.state as? UiState.Error)?.throwable?.message,
                    imeAction = ImeAction.Next,
                    onActionClicked = { focusManager.moveFocus(FocusDirection.Down) }
                )
            }else{
                // The rows below are checked by comparing against state.phoneNumber, so none is
                // checked until that value matches one of the listed strings.
                TitleText(title = stringResource(R.string.choose_main_phone_number))
                trustedUserPhones.forEach { phoneNumber ->
                    showPhoneNumberOption(phoneNumber = phoneNumber, selectedPhoneNumber = state.phoneNumber)
                }
            }
        }

        if(state.flowType != FlowType.REGISTRATION){
            BirthDateSection(choosedDate = state.selectedDate)
        }

        // Flags itself as an error whenever the whole screen state is UiState.Error. Done only
        // releases focus and hides the keyboard and dispatches nothing, so moving on is left to
        // the primary action.
        TextFieldComponent(
            modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
            value = state.username,
            onValueChange = { actionDispatcher.dispatch(SignupAction.ActionUsernameInput(it)) },
            enabled = state.usernameInputEnabled,
            isError = state.state is UiState.Error,
            supportingText = (state.state as? UiState.Error)?.throwable?.message,
            label = stringResource(R.string.username_input_label),
            placeholder = stringResource(R.string.empty_placeholder),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusRequester.freeFocus()
                focusManager.clearFocus()
                keyboardController?.hide()
            })
        )
    }
    // The dialog is composed only while openDatePicker is true. LaunchedEffect(Unit) runs each
    // time this branch enters composition, clearing focus so no text field keeps it under the
    // dialog.
    if (state.openDatePicker) {
        LaunchedEffect(Unit) {
            focusManager.clearFocus()
        }
        // Remembering today keeps maxDate and minDate fixed across recompositions while the dialog
        // stays open. Closing and reopening it computes them again.
        val currentDate = remember { Date() }
        // Earliest selectable date: 85 years before today
        val minDate = remember { addCalendarField(currentDate, Calendar.YEAR, -85) }
        // Opens on the earlier selection or on now. Confirming dispatches DatePickerAction with
        // the picked value. Dismissing dispatches OpenDatePickerAction(false) so the state closes
        // the dialog, because nothing here hides it.
        DatePickerDialogComponent(
            startDate = state.selectedDate ?: Date(),
            maxDate = currentDate,
            minDate = minDate,
            onPositiveButtonClicked = { actionDispatcher.dispatch(DatePickerAction(it)) },
            onDismiss = { actionDispatcher.dispatch(SignupAction.OpenDatePickerAction(false)) },
            onNegativeButtonClicked = {}
        )
    }
}

/**
 * Entry composable. By default the view model comes from Hilt, scoped to the current navigation
 * entry.
 */
@Composable
fun ProfileRegistrationScreen(model: ProfileRegistrationViewModel = hiltViewModel()) {
    // Lifecycle-aware collection stops updates while the screen is below the started state.
    val state by model.state.collectAsStateWithLifecycle()
    val actionDispatcher = LocalActionHandler.current
    // System back is always intercepted here and dispatches ClearSessionToken, the same action
    // given as the toolbar navigation action, so both back paths behave alike.
    BackHandler(true) {
        actionDispatcher.dispatch(SignupAction.ClearSessionToken)
    }

    // The continue button is enabled by canProceed and dispatches ProceedFlow. The trusted phone
    // list is copied to an array on every recomposition.
    renderScreen(
        uiState = state.state,
        toolbarTitle = when(state.flowType){
            // Password reset and registration get their own titles. Every other flow, including
            // additional-info updates, falls through to the login title.
            FlowType.PASSWORD_RESET -> stringResource(R.string.password_recovery_screen_title)
            FlowType.REGISTRATION -> stringResource(R.string.registration_action)
            else -> stringResource(R.string.login_action)
        },
        toolbarItem = when(state.flowType){
            // Only registration gets a trailing item: a text button that dispatches navigation
            // back to the sign-in route.
            FlowType.PASSWORD_RESET -> null
            // The route template is passed with its placeholders unfilled. ActionNavigateBackTo
            // has to match it against an existing back-stack entry.
            FlowType.REGISTRATION -> TextItem(
                stringResource(R.string.login_action),
                true,
                ActionNavigateBackTo("SignInScreen?userId={userId},authType={authType},demoPassword={demoPassword},flowType={flowType},socialAuthError={socialAuthError},destination={destination},analyticsScreenName={analyticsScreenName},popUpToRoute={popUpToRoute}")
            )
            FlowType.UPDATE_ADDITIONAL_INFO -> null
            else -> null
        },
        primaryAction = CommandAction(stringResource(R.string.button_continue), state.canProceed, SignupAction.ProceedFlow),
        content = {
            RegistrationContent(state, state.phoneNumberListInitially.toTypedArray(), model.registrationState.username)
        },
        navigationAction = SignupAction.ClearSessionToken
    )
}
