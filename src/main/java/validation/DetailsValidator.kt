/*
 * Recomputes whether the details on the payment summary screen allow payment. validateDetails
 * first applies an optional text change to the matching detail in the shared MutableStateFlow. It
 * then reads the updated state and checks each DETAILS-type entry with a rule for its field. When
 * delivery options exist, one must be selected. Finally it writes paymentAvailable back to the
 * state. Both writes use compareAndSet loops, so a concurrent change to the flow causes a retry
 * instead of being overwritten.
 */
package validation

import android.text.TextUtils
import android.util.Patterns
import checkout.actions.CheckoutAction
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsField
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsType
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsValidatorsField
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import app.payment.state.PaymentSummaryScreenState

object DetailsValidator {

    fun validateDetails(
        action: CheckoutAction.UserInfoInputChanged? = null,
        state: MutableStateFlow<PaymentSummaryScreenState>,
    ) {
        // Holds one Boolean per checked item, where true means valid. paymentAvailable is set only
        // when the list has no false, so an empty list (no details and no delivery options) allows
        // payment.
        val errors = mutableListOf<Boolean>()

        //Calculate detail changes
        action?.let { userInfoAction ->
            var isFinished = false
            // Retry loop: compareAndSet succeeds only while state.value is still prev. If another
            // writer got in between, the copy is rebuilt from the newer value.
            while (!isFinished) {
                val prev = state.value
                isFinished = state.compareAndSet(
                    prev,
                    prev.copy(
                        userDetails = state.value.userDetails.map { stateDetail ->
                            if (stateDetail == userInfoAction.detail) {
                                // Text over the length limit leaves the detail unchanged. For
                                // example, a 26-character first name or a 12-character personal
                                // number is dropped and the previous value stays.
                                if ((stateDetail.field == DetailsField.FIRST_NAME || stateDetail.field == DetailsField.LAST_NAME) && userInfoAction.text.length > 25) {
                                    stateDetail
                                } else if (stateDetail.field == DetailsField.PERSONAL_NUMBER && userInfoAction.text.length > 11) {
                                    stateDetail
                                } else {
                                    // Accepted text also clears any earlier error on that detail.
                                    stateDetail.copy(
                                        error = null,
                                        value = userInfoAction.text
                                    )
                                }
                            } else {
                                stateDetail
                            }
                        },
                    )
                )
            }
        }

        // Only DETAILS-type entries are validated here; other entries in userDetails add nothing
        // to errors.
        val validationTextInputDetails =
            state.value.userDetails.filter { it.type == DetailsType.DETAILS }

        //validate regular text details
        for (detail in validationTextInputDetails) {
            when (detail.field) {
                DetailsField.EMAIL -> {
                    errors.add(
                        detail.hasValidatorThenValidate(DetailsValidatorsField.EMAIL, String::isValidEmail)
                    )
                }

                // For example, "01234567890" passes (11 characters that parse as a Long), while
                // "1234" fails on length.
                DetailsField.PERSONAL_NUMBER -> {
                    errors.add(
                        detail.hasValidatorThenValidate(DetailsValidatorsField.NUMERIC, String::isIdentifiedAsNumeric)
                    )
                }

                DetailsField.PHONE_NUMBER -> {
                    errors.add(
                        detail.hasValidatorThenValidate(DetailsValidatorsField.PHONE_NUMBER, String::isIdentifiedAsPhoneNumber)
                    )
                }

                DetailsField.ADDRESS_ID -> {
                    // The field is valid only when its validator list is missing or contains
                    // REQUIRED, and the state's address is non-empty. A list without REQUIRED
                    // makes it invalid even when an address is set.
                    val required = detail.fieldValidations?.contains(DetailsValidatorsField.REQUIRED.code) ?: true
                    errors.add(
                        required && state.value.address.isNotEmpty()
                    )
                }

                else -> {
                    errors.add(
                        detail.hasValidatorThenValidate(DetailsValidatorsField.REQUIRED) { it.isNotEmpty() }
                    )
                }
            }
        }

        // Delivery options are looked for in userAdditionalDetails, not in userDetails.
        val deliveryOptions = state.value.userAdditionalDetails.filter {
            it.type == DetailsType.DELIVERY_OPTIONS
        }

        if (deliveryOptions.isNotEmpty()) {
            errors.add(state.value.selectedDeliveryOption != null)
        }

        //validate calculated errors for the whole screen
        var isFinished = false
        // Uses the same retry pattern as above, but changes only paymentAvailable. For example,
        // errors of [true, false] gives false.
        while (!isFinished) {
            val prev = state.value
            isFinished = state.compareAndSet(
                prev,
                prev.copy(
                    paymentAvailable = !errors.contains(false),
                )
            )
        }
    }

}

// A missing validator list counts as having the validator; a list without it makes the detail invalid.
private fun DetailStateModel.hasValidatorThenValidate(
    validator: DetailsValidatorsField,
    validate: (String) -> Boolean,
): Boolean {
    val validations = fieldValidations
    return if (validations?.contains(validator.code) ?: true) {
        // A null value fails; otherwise the supplied check decides.
        value?.let(validate) ?: false
    } else {
        false
    }
}

private fun String.isValidEmail(): Boolean =
    !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

private fun String.isIdentifiedAsNumeric(): Boolean {
    if (isEmpty()) {
        Timber.d("isIdentifiedAsNumeric: [$this] is Empty")
        return false
    }
    if (length != 11) {
        Timber.d("isIdentifiedAsNumeric: [$this] length($length) is not 11")
        return false
    }
    // Reached only with exactly 11 characters; the whole string must parse as a Long.
    return toLongOrNull() != null
}

private fun String.isIdentifiedAsPhoneNumber(): Boolean {
    if (isEmpty()) {
        Timber.d("isIdentifiedAsPhoneNumber: [$this] is Empty")
        return false
    }
    if (length != 9) {
        Timber.d("isIdentifiedAsPhoneNumber: [$this] length($length) is not 9")
        return false
    }
    // Reached only with exactly 9 characters; the leading "5" is the only other check, so "5"
    // followed by any eight characters passes.
    val startsWithFive = startsWith("5")
    if (!startsWithFive) {
        Timber.d("isIdentifiedAsPhoneNumber: [$this] doesn't start with '5'")
    }
    return startsWithFive
}
