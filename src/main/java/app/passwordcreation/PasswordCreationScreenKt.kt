/*
 * Renders the password creation screen from the view model's state. A ConstraintLayout places the
 * toolbar, a scrolling content column, the continue button and, while loading, a spinner, matching
 * each one by its layout id. Input never changes state here: keystrokes, the IME Done key and the
 * button all dispatch AuthAction values through the shared dispatcher, and the view model's next
 * uiState recomposes the screen. The flow type chooses the toolbar and the title, and an error
 * state sends its message to the confirm field.
 */
package app.passwordcreation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.hilt.navigation.compose.hiltViewModel
import creationactions.PasswordType
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.password.creation.vm.PasswordCreationScreenViewModel
import ge.tnet.superapp.R
import auth.passwordcreation.PasswordCreationScreenState
import auth.validation.LocalizedException
import ui.button.TextButton
import ui.button.ButtonStyle
import app.ui.Spinner
import ui.components.showActionTopAppBar
import components.showTopAppBar
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.personalid.PasswordField
import app.auth.AuthAction
import app.ui.action2.LocalActionDispatcher
@Composable
fun PasswordCreationScreen(
    model: PasswordCreationScreenViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on each emission of uiState, and the delegate always
    // reads the latest value.
    val state by model.uiState.collectAsState()
    val navigator = LocalActionDispatcher.current
    val focusManager = LocalFocusManager.current
    val colors = LocalSuperColors.current
    val dimens = LocalSuperSizes.current
    val screenModifier = Modifier
        .fillMaxSize()
        .background(colors.background.primary)

    // Toolbar on top, button at the bottom, content fills the space in between
    val constraintSet = ConstraintSet {
        val toolbar = createRefFor(PasswordCreationLayoutId.TOOLBAR)
        val textField = createRefFor(PasswordCreationLayoutId.TEXT_FIELD)
        val button = createRefFor(PasswordCreationLayoutId.BUTTON)
        val loadingIndicator = createRefFor(PasswordCreationLayoutId.LOADING_INDICATOR)
        // The content and the button take their horizontal anchors from this reference's start and
        // end.
        val parent = createRefFor("parent")

        constrain(toolbar, FillParentConstraint)
        // The content column fills whatever height is left between the toolbar's bottom and the
        // button's top. It scrolls when its children are taller than that.
        constrain(textField, ButtonConstraints(parent.start, parent.end, toolbar, dimens, button))
        // The button hangs from the parent's bottom. Its top is not linked, so it keeps its own
        // height.
        constrain(button, TextFieldConstraints(parent.start, parent.end, dimens))
        // The spinner is composed last inside the layout, so it draws over the other children.
        constrain(loadingIndicator, CenterHorizontallyConstraint)
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = screenModifier,
    ) {
        // Only PASSWORD_RESET gets the recovery toolbar, which has no action. Every other flow
        // type, null included, gets the registration toolbar with its sign-in action.
        when (state.flowType) {
            FlowType.PASSWORD_RESET -> RecoveryToolbar()
            else -> RegistrationToolbar()
        }

        // The content column sets its own layout id on its Column, which ties it to the constraint
        // for the text-field reference.
        PasswordCreationContent(state)

        // The button is enabled only when both fields are non-empty. For example, "abc" with an
        // empty confirmation leaves it disabled. Whether the two fields match is checked in the
        // view model after CheckPasswordsMatch is dispatched, not here.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .layoutId(PasswordCreationLayoutId.BUTTON),
            buttonType = ButtonStyle.Primary,
            enabled = state.password.isNotEmpty() && state.confirmPassword.isNotEmpty(),
            text = stringResource(id = R.string.button_continue),
            onClick = NavigateToHomeAction(focusManager, navigator),
        )
        // The spinner is composed only in the Loading state. In any other state, the
        // loading-indicator constraint has no child to act on.
        if (state.state == UiState.Loading) {
            Spinner(modifier = Modifier.layoutId(PasswordCreationLayoutId.LOADING_INDICATOR))
        }
    }
}

/**
 * Reads state only. Each edit and key action goes out as a dispatched AuthAction, so the fields
 * show new text only after the view model emits it.
 */
@Composable
fun PasswordCreationContent(state: PasswordCreationScreenState) {

    val focusManager = LocalFocusManager.current
    val navigator = LocalActionDispatcher.current
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // remember keeps the same FocusRequester across recompositions, so the effect below targets
    // the one attached to the first field.
    val focusRequester = remember { FocusRequester() }

    // Focus the first password field when the screen opens
    LaunchedEffect(Unit) {
        // Effects run after the composition is applied, so by this point the first field already
        // carries the focusRequester modifier.
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .layoutId(PasswordCreationLayoutId.TEXT_FIELD)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = if (state.flowType == FlowType.PASSWORD_RESET) {
            stringResource(id = R.string.create_new_password_screen_title)
        } else {
            stringResource(id = R.string.create_password_screen_title)
        }
        Text(
            text = title,
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.body,
        )
        Spacer(modifier = Modifier.height(LocalSuperSizes.current.components.fieldSpacing))
        // The Next key moves focus down to the confirmation field.
        PasswordField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            text = state.password,
            onTextChanged = { navigator.dispatch(AuthAction.PasswordsInput(it, PasswordType.PASSWORD)) },
            enabled = state.passwordInputEnabled,
            supportingText = null,
            initiallyVisible = state.passwordInitiallyVisible,
            label = stringResource(R.string.password_input_label),
            placeholder = stringResource(R.string.empty_placeholder),
            imeAction = ImeAction.Next,
            onActionClicked = { focusManager.moveFocus(FocusDirection.Down) },
        )
        Spacer(modifier = Modifier.height(LocalSuperSizes.current.components.fieldSpacing))
        // A message exists only in the Error state. A LocalizedException resolves its text through
        // the context's resources, any other throwable gives its raw message, and a null message
        // leaves the field without supporting text.
        val message = (state.state as? UiState.Error)?.throwable?.let {
            if (it is LocalizedException) it.resolveMessage(context) else it.message
        }
        // The Done key does what the continue button does: it dispatches the match check and
        // clears focus.
        PasswordField(
            modifier = Modifier.fillMaxWidth(),
            text = state.confirmPassword,
            onTextChanged = { navigator.dispatch(AuthAction.PasswordsInput(it, PasswordType.CONFIRM_PASSWORD)) },
            enabled = state.confirmPasswordInputEnabled,
            supportingText = message,
            initiallyVisible = state.confirmPasswordInitiallyVisible,
            label = stringResource(R.string.confirm_password_input_label),
            placeholder = stringResource(R.string.empty_placeholder),
            imeAction = ImeAction.Done,
            onActionClicked = {
                navigator.dispatch(AuthAction.CheckPasswordsMatch)
                focusManager.clearFocus(force = true)
            },
        )
        // The hint appears only in the OK and Loading states. In an error state, the error text
        // under the confirmation field takes its place, and any other state shows neither.
        if (state.state is UiState.OK || state.state is UiState.Loading) {
            Spacer(modifier = Modifier.height(LocalSuperSizes.current.components.fieldSpacing))
            Text(
                text = stringResource(R.string.create_password_hint),
                color = LocalSuperColors.current.text.secondary,
                style = LocalSuperTypography.current.body,
            )
        }
    }
}

/**
 * The recovery flow's toolbar shows a title only, with no action.
 */
@Composable
fun RecoveryToolbar() {
    showTopAppBar(
        modifier = Modifier.layoutId(PasswordCreationLayoutId.TOOLBAR),
        title = stringResource(R.string.password_recovery_screen_title),
    )
}

@Composable
fun RegistrationToolbar() {
    // The toolbar action returns to the sign-in screen through the same dispatcher the fields use.
    val navigator = LocalActionDispatcher.current
    showActionTopAppBar(
        modifier = Modifier.layoutId(PasswordCreationLayoutId.TOOLBAR),
        title = stringResource(R.string.registration_action),
        actionText = stringResource(R.string.login_action),
        onActionClick = SignInRouteNavigation(navigator)
    )
}
