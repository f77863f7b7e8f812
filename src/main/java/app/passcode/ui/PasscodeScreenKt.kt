/*
 * Shows a passcode entry screen driven by the view model's state flow, using a ConstraintLayout
 * whose children find their slots through layoutId tags that match the refs in the ConstraintSet.
 * PasscodeScreen reads passcodeType to choose the top element: for AUTH, a profile row with logout
 * and a bottom secondary button; for any other type, a toolbar header. It reads uiState to tint
 * the dots and reveal the error on Error, or to overlay a loading bar on Loading. The lower
 * elements are chained upward from the bottom: secondary action, numpad, error, dots, then prompt.
 * User input leaves only as action objects given to the handler from ActionHandlerLocal, never as
 * direct view model calls.
 */
package app.passcode.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.passcode.vm.PasscodeScreenViewModel
import app.numpad.NumPadLayout as NumPad
import app.numpad2.InAppNumPadState
import app.payment.action.ScreenAction
import app.ui.action2.ToolbarItem
import app.ui.action2.ActionHandlerLocal
import app.ui.LoadingBar
import components.showTopAppBar
import app.theme.sizes.SuperTheme
import ui.button.ButtonStyle
import ui.button.TextButton as SuperTextButton
import passcode.state.PasscodeScreenState
import app.passcode.ui.TestTags.ERROR
import app.passcode.ui.TestTags.HEADER
import app.passcode.ui.TestTags.LOGOUT
import app.passcode.ui.TestTags.NUM_PAD
import app.passcode.ui.TestTags.PASSCODE_DISPLAY
import app.passcode.ui.TestTags.PASSCODE_STATE
import app.passcode.ui.TestTags.SECONDARY_ACTION

@Composable
fun PasscodeScreen(
    viewModel: PasscodeScreenViewModel = viewModel()
) {
    // The same handler instance is wrapped by the numpad action here, and the logout and close
    // buttons fetch it the same way.
    val actionHandler = ActionHandlerLocal.current
    // Delegating through collectAsState recomposes the whole screen on every emission, so each
    // branch below sees the latest passcodeType and uiState together.
    val state by viewModel.state.collectAsState()
    // Keyed on easyAccessType alone, the numpad state is rebuilt only when that value changes, so
    // digit entry and loading changes keep the same InAppNumPadState instance.
    val numPadState = remember(state.easyAccessType) {
        InAppNumPadState(
            leftAdditionalButtonType = state.easyAccessType,
        )
    }
    val dimensions = SuperTheme.sizes

    ConstraintLayout(
        constraintSet = ConstraintSet {
            // Each ref's id must equal the layoutId set on a child below, or that child falls
            // outside these constraints.
            val header = createRefFor(HEADER)
            val logout = createRefFor(LOGOUT)
            val passcodeState = createRefFor(PASSCODE_STATE)
            val passcodeDisplay = createRefFor(PASSCODE_DISPLAY)
            val error = createRefFor(ERROR)
            val numPad = createRefFor(NUM_PAD)
            val secondaryAction = createRefFor(SECONDARY_ACTION)

            // Header and logout share identical top constraints because the branches below compose
            // only one of them for a given passcodeType.
            constrain(header) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            }
            constrain(logout) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            }
            constrain(passcodeState) {
                // The prompt floats above the dots with a large gap and has no top link, so its
                // position depends entirely on the chain beneath it.
                bottom.linkTo(passcodeDisplay.top, dimensions.spacing.large)
                centerHorizontallyTo(parent)
            }
            constrain(passcodeDisplay) {
                bottom.linkTo(error.top, dimensions.spacing.medium)
                centerHorizontallyTo(parent)
            }
            constrain(error) {
                bottom.linkTo(numPad.top, dimensions.spacing.medium)
                centerHorizontallyTo(parent)
            }
            constrain(numPad) {
                bottom.linkTo(secondaryAction.top)
                centerHorizontallyTo(parent)
            }
            constrain(secondaryAction) {
                // This is the base of the vertical chain: bottom-right with a large bottom margin,
                // and the numpad, error, dots and prompt each stack above the one below.
                bottom.linkTo(parent.bottom, dimensions.spacing.large)
                end.linkTo(parent.end)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .background(SuperTheme.colors.background.primary),
    ) {

        // The two checks are exact complements, so exactly one of the header and the profile row
        // is composed.
        if (state.passcodeType != PasscodeType.AUTH) {
            PasscodeHeader(passcodeType = state.passcodeType)
        }

        if (state.passcodeType == PasscodeType.AUTH) {
            UserProfileSection(state.fullName, state.avatarUrl)
        }

        PasscodePrompt(
            state = state,
        )

        // Dot fill counts characters already typed, and the error flag is taken from uiState
        // rather than passed as a separate field.
        PasscodeDots(
            currentDigits = state.enteredPasscode.length,
            hasError = state.uiState is UiState.Error
        )

        showErrorMessage(state.uiState, state.passcodeType)

        // NumPad is NumPadLayout under an import alias; taps go to PasscodeTypeSelectAction with
        // the shared handler.
        NumPad(
            modifier = Modifier
                .layoutId(NUM_PAD)
                .padding(
                    horizontal = SuperTheme.sizes.spacing.large,
                ),
            state = numPadState,
            itemClicked = PasscodeTypeSelectAction(actionHandler),
        )

        if (state.passcodeType == PasscodeType.AUTH) {
            SecondaryActionButton()
        }

        // Composed last and filling the screen, the loading bar draws over every earlier child
        // while uiState is Loading.
        if (state.uiState is UiState.Loading) {
            LoadingBar(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
fun showErrorMessage(state: UiState, passcodeType: PasscodeType) {
    AnimatedVisibility(
        visible = state is UiState.Error,
        modifier = Modifier.layoutId(ERROR),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        PasscodeErrorContent(passcodeType)
    }
}


@Composable
fun PasscodeHeader(passcodeType: PasscodeType) {
    // Example: CREATE_FOR_PERMISSIONS or CREATE_FOR_PERMISSIONS_FINGERPRINT gets a blank title, no
    // back button and a close icon that dispatches OpenPermissionsScreen; any other non-AUTH type
    // gets the create-passcode title, a back button and a null close action.
    val title = when (passcodeType) {
        PasscodeType.CREATE_FOR_PERMISSIONS, PasscodeType.CREATE_FOR_PERMISSIONS_FINGERPRINT -> ""
        else -> stringResource(R.string.passcode_screen_create_passcode_title)
    }

    val showBackBtn = when (passcodeType) {
        PasscodeType.CREATE_FOR_PERMISSIONS, PasscodeType.CREATE_FOR_PERMISSIONS_FINGERPRINT -> false
        else -> true
    }

    val action = when (passcodeType) {
        PasscodeType.CREATE_FOR_PERMISSIONS, PasscodeType.CREATE_FOR_PERMISSIONS_FINGERPRINT ->
            ToolbarItem.Icon(R.drawable.ic_close, true, ScreenAction.OpenPermissionsScreen)
        else -> null
    }

    showTopAppBar(
        modifier = Modifier.layoutId(HEADER),
        title = title,
        showBackButton = showBackBtn,
        titleColor = SuperTheme.colors.content.primary,
        closeClickAction = action
    )
}

@Composable
fun UserProfileSection(name: String, avatarUrl: String) {
    val actionHandler = ActionHandlerLocal.current
    // The status bar inset is needed because the LOGOUT slot is pinned to the parent top.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .layoutId(LOGOUT)
            .padding(SuperTheme.sizes.spacing.medium),
    ) {
        // A fixed 80dp height is used, and RoundedCornerShape(24) takes a percentage, so the
        // corner radius is 24% of the shorter side.
        Row(
            modifier = Modifier
                .height(80.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(24))
                .background(SuperTheme.colors.surface.secondary)
                .padding(start = 22.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Avatar on a gradient circle
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(34.dp)
                        .background(
                            Brush.linearGradient(
                                colors = listOf(Color(0xFF6001FF), Color(0xFF0149FF)),
                                start = Offset(0f, Float.POSITIVE_INFINITY),
                                end = Offset(Float.POSITIVE_INFINITY, 0f),
                            )
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The avatar gets the same 34dp size and circular clip as its gradient
                    // container, with crop scaling so non-square images fill the circle.
                    ContentSlot(
                        imageUrl = avatarUrl,
                        modifier = Modifier
                            .size(34.dp)
                            .clip(CircleShape),
                        contentDescription = null,
                        defaultImage = painterResource(R.drawable.ic_default_profile_picture),
                        contentScale = ContentScale.Crop,
                    )
                }
                Spacer(Modifier.width(SuperTheme.sizes.spacing.medium))
                // Capping the name at 60% of the inner row width, in one ellipsized line, stops
                // long names from pushing the logout button out of the row.
                Text(
                    name,
                    modifier = Modifier.fillMaxWidth(0.6f),
                    color = SuperTheme.colors.content.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SuperTheme.typography.bodyText1,
                )
            }
            // Logout dispatches ClearPasscodeAction through the handler fetched at the top of this
            // composable.
            SuperTextButton(
                buttonType = ButtonStyle.Small,
                text = stringResource(R.string.passcode_screen_logout_user_button_label),
                onClick = ClearPasscodeAction(actionHandler)
            )
        }
    }
}


@Composable
fun PasscodeDots(currentDigits: Int, hasError: Boolean) {
    // Exactly four dots are always drawn, whatever the passcode length.
    Row(
        modifier = Modifier.layoutId(PASSCODE_DISPLAY),
        horizontalArrangement = Arrangement.Center
    ) {
        // Example: with currentDigits 2 and no error, dots 0 and 1 are accent and dots 2 and 3 are
        // disabled; any count of 4 or more fills all four.
        for (i in 0 until 4) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(
                        when {
                            // Error is checked first, so it turns every dot the error color
                            // regardless of how many digits were typed.
                            hasError -> SuperTheme.colors.status.error
                            currentDigits > i -> SuperTheme.colors.content.accent
                            else -> SuperTheme.colors.content.disabled
                        }
                    )
            )
            // The spacer comes only after dots 0 to 2, giving three 14dp gaps between four dots
            // and none at the ends.
            if (i < 3) {
                Spacer(Modifier.width(14.dp))
            }
        }
    }
}

@Composable
fun PasscodePrompt(
    state: PasscodeScreenState,
) {
    Column(modifier = Modifier
        .layoutId(PASSCODE_STATE)
        .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The loader drawable is shown as a static image here, with no animation applied.
        Image(
            painter = painterResource(R.drawable.ic_loader),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
        )
        Spacer(Modifier.height(SuperTheme.sizes.spacing.small))
        // A non-blank passcodeCreation means a first entry has been captured, so the prompt asks
        // to repeat it; null or blank falls back to the enter prompt.
        val prompt = when {
            !state.passcodeCreation.isNullOrBlank() -> stringResource(R.string.passcode_screen_action_prompt_repeat_passcode)
            else -> stringResource(R.string.passcode_screen_action_prompt_enter_passcode)
        }
        Text(
            modifier = Modifier,
            color = SuperTheme.colors.content.secondary,
            textAlign = TextAlign.Center,
            style = SuperTheme.typography.headline4,
            text = prompt
        )
    }
}

@Composable
fun SecondaryActionButton() {
    val actionHandler = ActionHandlerLocal.current
    // This close button is composed only for AUTH; its label comes from the shared
    // PASSCODE_BUTTON_CONTENT and its tap dispatches ClosePasscodeAction.
    TextButton(
        onClick = ClosePasscodeAction(actionHandler),
        modifier = Modifier
            .layoutId(SECONDARY_ACTION)
            .padding(end = SuperTheme.sizes.spacing.medium),
        contentPadding = PaddingValues(horizontal = SuperTheme.sizes.spacing.medium),
        content = PasscodeComposables.PASSCODE_BUTTON_CONTENT,
    )
}
