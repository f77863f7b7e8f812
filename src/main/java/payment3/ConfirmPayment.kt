/*
 * Represents the user input states of a payment confirmation as actions that share the name
 * "ConfirmPayment".
 */
package payment3

import app.ui.action2.Action

sealed class ConfirmPayment : Action("ConfirmPayment") {
    object NoInput : ConfirmPayment()

    data class AmountInput(val amount: Double?) : ConfirmPayment()
    data class PhoneNumberInput(val phoneNumber: String?) : ConfirmPayment()
}
