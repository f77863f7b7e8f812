package ge.tnet.superapp.features.wowchy.quantityselector.codegen

import action.EventAction

/** The quantity selector's events, handed to its events handler by the view model. */
sealed class WowchyQuantitySelectorScreenEventAction(actionId: String) : EventAction(actionId) {
    /** The quantity chosen for item [itemId]; the screen that asked for it takes it as it passes on. */
    data class QuantitySelected(val itemId: String, val quantity: Int) : WowchyQuantitySelectorScreenEventAction("QuantitySelected")
}
