/*
 * Holds the immutable state of an OTP screen: the entered code, resend countdown values, check
 * attempts, and flags that enable or block input, resend and confirmation.
 */
package bt

import androidx.annotation.StringRes
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.core.ui.models.UiState

/**
 * It changes only through copy, which returns a new instance; equality compares all seventeen
 * properties by value.
 */
data class OTPScreenState(
    @StringRes val titleResId: Int,
    val codeNumber: String,
    val state: UiState,
    val flowType: FlowType,
    val userIdentifier: String,
    val newEmail: String?,
    val mergeToken: String?,
    val profileEdit: Boolean,
    val personalDetailsField: PersonalInformationField?,
    val nextResendRetryInSeconds: Int,
    val nextResendRetryInSecondsFormatted: String,
    val nextResendRetryInDate: Long,
    val otpCheckAttempts: Int,
    val resendEnabled: Boolean,
    val codeInPutEnabled: Boolean,
    val confirmButtonEnabled: Boolean,
    val otpBlocked: Boolean,
)
