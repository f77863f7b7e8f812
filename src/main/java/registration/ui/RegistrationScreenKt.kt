/*
 * Builds the registration screen from the view model's state inside a ConstraintLayout. The
 * layout's constraint set is made from the theme dimensions, and each child is tagged with an
 * OrderNavType layoutId so the set can place it. Values flow down from state as plain parameters,
 * and user input flows back only as actions sent through the dispatcher from ActionHandlerLocal.
 * The UiState value decides what shows: a field error, the consent checkboxes or the loading bar.
 */
package registration.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.hilt.navigation.compose.hiltViewModel
import ui.button.ButtonStyle
import ui.button.TextButton
import app.ui.PermissionCheckBox
import components.showTopAppBar
import car.vin.action.EmailInputAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CheckBoxType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.registration.vm.RegistrationScreenViewModel
import app.ui.action2.ActionHandlerLocal
import app.personalid.EmailField
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import routes.webViewRoute
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimens
import app.theme.sizes.LocalSuperTypography
@Composable
fun RegistrationScreen(
    viewModel: RegistrationScreenViewModel = hiltViewModel()
) {

    // Each new state recomposes this function, which passes the fresh fields down.
    val state by viewModel.state.collectAsState()

    val modifier = Modifier.fillMaxSize().background(LocalSuperColors.current.background.primary)
    val dimens = LocalSuperDimens.current

    // Children are matched to the constraint set by their layoutId modifiers, so a child whose id
    // the set does not reference is left unconstrained.
    ConstraintLayout(
        constraintSet = ConstraintSet(ToolbarConstraintSet(dimens)),
        modifier = modifier
    ) {
        Toolbar()

        RegistrationContent(
            email = state.email,
            state = state.state,
            emailInputEnabled = state.emailInputEnabled,
            isPermissionsChecked = state.isPermissionsChecked,
            isConfidentialityPolicyChecked = state.isConfidentialityPolicyChecked
        )

        // canProceed is taken from state as is; the button does not check the email or the
        // checkboxes itself.
        ContinueButton(state.canProceed)
    }

}

/**
 * Clears focus and hides the keyboard before dispatching CheckEmailAction. The keyboard controller
 * may be null when none is available, and hiding is then skipped.
 */
@Composable
fun ContinueButton(enabled: Boolean) {

    val focusController = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val actionDispatcher = ActionHandlerLocal.current

    TextButton(
        modifier = Modifier
            .fillMaxWidth()
            .layoutId(OrderNavType.BUTTON),
        buttonType = ButtonStyle.Primary,
        enabled = enabled,
        text = stringResource(R.string.button_continue),
        onClick = {
            focusController.clearFocus(false)
            keyboardController?.hide()
            actionDispatcher.dispatch(EmailInputAction.CheckEmailAction)
        },
    )

}

/**
 * Emits its parts as separate siblings straight into the caller's ConstraintLayout, each with its
 * own layoutId, rather than inside one container.
 */
@Composable
fun RegistrationContent(
    email: String,
    state: UiState,
    emailInputEnabled: Boolean,
    isPermissionsChecked: Boolean,
    isConfidentialityPolicyChecked: Boolean
) {

    val focusController = LocalFocusManager.current
    val actionDispatcher = ActionHandlerLocal.current

    val title = stringResource(R.string.registration_screen_title)
    val titleStyle = LocalSuperTypography.current.title
    val titleColor = LocalSuperColors.current.text.secondary

    Text(
        text = title,
        modifier = Modifier.layoutId(OrderNavType.TITLE),
        color = titleColor,
        style = titleStyle
    )


    // Only an Error state carries a throwable; any other state gives null, so the field shows no
    // supporting text.
    val throwable = (state as? UiState.Error)?.throwable

    val emailInputTitle = stringResource(R.string.email_input_label)
    val emailInputHint = stringResource(R.string.empty_placeholder)


    // The layoutId sits on this Box because EmailField receives a bare Modifier.
    Box(
        modifier = Modifier.layoutId(OrderNavType.TEXT_FIELD)
    ) {
        EmailField(
            modifier = Modifier,
            text = email,
            enabled = emailInputEnabled,
            isError = state is UiState.Error,
            supportingText = throwable?.message,
            label = emailInputTitle,
            placeholder = emailInputHint,
            onTextChanged = { actionDispatcher.dispatch(EmailInputAction.ActionEmailInput(it)) },
            onDoneActionClicked = { focusController.clearFocus(false) }
        )
    }


    // In any state other than OK the checkboxes leave composition entirely, so nothing fills the
    // PERMISSIONS slot.
    if (state is UiState.OK) {

        Column(
            modifier = Modifier.layoutId(OrderNavType.PERMISSIONS),
            verticalArrangement = Arrangement.spacedBy(LocalSuperDimens.current.spacing.medium)
        ) {

            // Checked state is read from the view model's state. Link taps open a web view route,
            // with a null url turned into an empty string.
            PermissionCheckBox(
                checked = isPermissionsChecked,
                text = stringResource(R.string.permissions_text),
                type = CheckBoxType.PERMISSIONS,
                onUrlClick = { url, title -> actionDispatcher.dispatch(NavigateAction(webViewRoute(url.orEmpty(), title))) }
            )


            PermissionCheckBox(
                checked = isConfidentialityPolicyChecked,
                text = stringResource(R.string.confidentiality_policy_text),
                type = CheckBoxType.POLICY,
                onUrlClick = { url, title -> actionDispatcher.dispatch(NavigateAction(webViewRoute(url.orEmpty(), title))) }
            )
        }
    }


    // Fades the loading bar in and out with default tween timing (300 ms) as the state enters or
    // leaves Loading.
    AnimatedVisibility(
        visible = state is UiState.Loading,
        modifier = Modifier.layoutId(OrderNavType.LOADING_INDICATOR),
        enter = fadeIn(tween()),
        exit = fadeOut(tween()),
        content = AnimationContent.animatedVisibilityContent
    )

}

/**
 * The login action pops the back stack rather than navigating to a new route.
 */
@Composable
fun Toolbar() {

    val actionDispatcher = ActionHandlerLocal.current

    showTopAppBar (
        modifier = Modifier.layoutId(OrderNavType.TOOLBAR),
        title = stringResource(R.string.registration_action),
        onLoginClick = { actionDispatcher.dispatch(PopBackStackAction) },
        loginTitle = stringResource(R.string.login_action)
    )

}
