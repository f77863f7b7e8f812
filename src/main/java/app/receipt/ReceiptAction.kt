/*
 * Defines the closed set of actions a receipt screen can dispatch, as Action subtypes. Objects
 * carry no data, while the data classes carry a mode with an id, an event payload, or snackbar
 * content.
 */
package app.receipt

import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import app.ui.action2.Action

/**
 * Each subtype passes its own simple name as the actionId string, so the id always matches the
 * class name.
 */
sealed class ReceiptAction(actionId: String?) : Action(actionId) {
    object ReceiptWebViewScreenActions : ReceiptAction("ReceiptWebViewScreenActions")
    data class PrimaryActionClicked(val mode: ReceiptScreenModeType, val paymentId: String) : ReceiptAction("PrimaryActionClicked")
    data class SecondaryActionClicked(val mode: ReceiptScreenModeType, val orderId: String) : ReceiptAction("SecondaryActionClicked")
    data class HandleEvent(val data: String) : ReceiptAction("HandleEvent")
    object OnPageFinished : ReceiptAction("OnPageFinished")
    data class ShowAlertSnackBar(val title: String, val icon: Int) : ReceiptAction("ShowAlertSnackBar")
    object SharePDF : ReceiptAction("SharePDF")
}
