package discountaction

import app.ui.action2.Action

/** What the discount sheet sends to its view model, and the discount it hands to the calculator. */
sealed class DiscountInputAction(actionId: String) : Action(actionId) {
    data class InputChanged(val input: String) : DiscountInputAction("InputChanged")

    object Confirm : DiscountInputAction("Confirm")

    /** The discount the user confirmed, per litre. */
    data class DiscountApplied(val discount: Double) : DiscountInputAction("DiscountApplied")
}
