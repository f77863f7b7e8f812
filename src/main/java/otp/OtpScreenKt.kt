/*
 * Shows the verification code bottom sheet from the view model's state and turns user input into
 * dispatched actions rather than local state. OtpScreen collects the state flow, derives whether
 * the identifier is a valid phone number, and passes flattened fields to CodeActivationContent.
 * The confirm button carries a CheckCodeNumber action built from the current identifier, flow type
 * and profile-edit flag. CodeActivationContent takes the focus manager and dispatcher from
 * composition locals and wraps them in CodeChangeLambda, DismissLambda and ResendClickLambda. The
 * field gets state.codeNumber as its text and reports edits only through CodeNumberChanged.
 */
package otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.action2.CommandAction
import app.auth.flow.AuthAction
import app.personalid.VerificationCodeField
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel
import io.BottomSheetLayoutComponent
import app.ui.action2.ActionHandlerLocal
import phonevalidation.PhoneNumberValidator
import androidx.compose.foundation.layout.Spacer
import theme.AppTheme
import common.CommonUtils

@Composable
fun OtpScreen(model: OTPScreenViewModel = hiltViewModel()) {
    val state by model.state.collectAsState()

    // Reading state inside derivedStateOf reruns the check on each state change, while readers of
    // isPhoneValid recompose only when the boolean flips.
    val isPhoneValid by remember {
        derivedStateOf {
            PhoneNumberValidator.isValidPhoneNumber(state.userIdentifier)
        }
    }

    // The contact is the new email when set, else the identifier; a valid phone number picks the
    // registration wording, a null merge token goes on as an empty source, loading shows only for
    // UiState.Loading, and confirm stays off while the OTP is blocked.
    BottomSheetLayoutComponent(
        title = stringResource(state.titleResId),
        content = {
            CodeActivationContent(
                flowType = state.flowType,
                contact = state.newEmail ?: state.userIdentifier,
                isRegistrationFlow = isPhoneValid,
                resendEnabled = state.resendEnabled,
                isEnabled = state.codeInPutEnabled,
                code = state.codeNumber,
                source = state.mergeToken.orEmpty(),
                uiState = state.state,
                timeoutSeconds = state.nextResendRetryInSeconds,
                timeoutMessageArg = state.nextResendRetryInSecondsFormatted,
            )
        },
        isLoading = state.state is UiState.Loading,
        primaryButton = CommandAction(
            stringResource(R.string.button_confirm),
            enabled = (state.confirmButtonEnabled && !state.otpBlocked),
            AuthAction.CheckCodeNumber(state.userIdentifier, state.flowType, state.profileEdit)
        ),
    )
}

/**
 * Stateless body of the sheet: a title naming the contact, the code input, and a resend row whose
 * look and clickability follow timeoutSeconds, with timeoutMessageArg as the text shown for the
 * countdown.
 */
@Composable
fun CodeActivationContent(
    flowType: FlowType,
    contact: String,
    isRegistrationFlow: Boolean,
    resendEnabled: Boolean,
    isEnabled: Boolean,
    code: String,
    source: String,
    uiState: UiState,
    timeoutSeconds: Int,
    timeoutMessageArg: String,
) {
    // Both locals must be provided above this composable; the dispatcher receives every action
    // created below.
    val controller = LocalFocusManager.current
    val onEvent = ActionHandlerLocal.current
    Text(
        text = buildAnnotatedString {
            // Registration wording when the identifier is a phone number, email wording otherwise;
            // the contact fills the placeholder.
            append(
                stringResource(
                    if (isRegistrationFlow) R.string.code_activation_screen_title_in_registration_flow else R.string.code_activation_screen_title_in_email_flow,
                    contact
                )
            )
            // Underline the first contact.length characters of the title
            addStyle(
                style = AppTheme.typography.title.copy(textDecoration = TextDecoration.Underline).toSpanStyle(),
                start = 0,
                end = contact.length
            )
        },
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.title
    )

    Spacer(Modifier.height(AppTheme.spacing.medium))

    // Error styling and supporting text come only from a UiState.Error, whose throwable message
    // may be null; other states show none.
    VerificationCodeField(
        modifier = Modifier
            .fillMaxWidth(),
        text = code,
        onTextChanged = CodeChangeLambda(onEvent),
        enabled = isEnabled,
        isError = uiState is UiState.Error,
        supportingText = (uiState as? UiState.Error)?.throwable?.message,
        label = if (CommonUtils.isValidEmail(contact, false)) {
            // A contact passing the email check gets the email label; anything else, such as a
            // phone number, gets the SMS label.
            stringResource(
                R.string.code_input_label_email
            )
        } else {
            stringResource(
                R.string.code_input_label_sms
            )
        },
        onDoneActionClicked = DismissLambda(controller)
    )
    // Clickable with indication null, so taps show no ripple.
    Row(
        modifier = Modifier
            .padding(top = AppTheme.spacing.medium)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                // Resending is only possible once the countdown has finished
                enabled = resendEnabled && timeoutSeconds == 0,
                onClick = ResendClickLambda(onEvent, contact, flowType, source)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Half opacity while the countdown runs, e.g. timeoutSeconds 30 gives 0.5 and 0 gives 1.0.
        Icon(
            painter = painterResource(R.drawable.ic_send_code),
            contentDescription = null,
            modifier = Modifier.alpha(if (timeoutSeconds > 0) 0.5f else 1.0f),
            tint = AppTheme.colors.brand.primary
        )
        Spacer(Modifier.width(AppTheme.spacing.small))
        // timeoutSeconds picks the branch and timeoutMessageArg supplies the shown value, both
        // read from one state snapshot.
        Text(
            text = if (timeoutSeconds > 0) {
                buildAnnotatedString {
                    append(
                        stringResource(
                            id = R.string.error_otpsendtimeout,
                            timeoutMessageArg
                        )
                    )
                    // Emphasis runs from index 0 for the argument's length, e.g. a five-character
                    // argument styles indices 0 to 4.
                    addStyle(
                        style = AppTheme.typography.emphasis.toSpanStyle(),
                        start = 0,
                        end = timeoutMessageArg.length
                    )
                }
            } else buildAnnotatedString {
                // Plain resend prompt once timeoutSeconds is zero or less.
                append(stringResource(R.string.code_resend_text))
            },
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body
        )
    }
}
