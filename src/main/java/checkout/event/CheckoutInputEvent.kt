/*
 * Defines the checkout screen's user actions as a sealed Action hierarchy, each passing a fixed
 * name to Action.
 */
package checkout.event

import app.ui.action2.Action
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputType

/**
 * A null name becomes an empty string before reaching Action.
 */
sealed class CheckoutInputEvent(name: String?) : Action(name.orEmpty()) {

    object Pay : CheckoutInputEvent("Pay")
    object Retry : CheckoutInputEvent("Retry")
    object Refresh : CheckoutInputEvent("Refresh")
    data class InputErrorClicked(val type: CheckoutInputType) : CheckoutInputEvent("InputErrorClicked")
    data class InputClicked(val type: CheckoutInputType) : CheckoutInputEvent("InputClicked")

}
