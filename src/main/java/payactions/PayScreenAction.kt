package payactions

import app.ui.action2.Action

/**
 * The finalise-payment screen's pay button: FinalisePaymentScreenViewModel pays with the chosen
 * card, or opens the card picker when none is chosen yet.
 */
sealed class PayScreenAction : Action("Pay") {
    object Pay : PayScreenAction()
}
