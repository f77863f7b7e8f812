package orderdetails

import app.ui.action2.Action
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.DetailsStateModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.OrderSubtype

/** What the order details screen sends to its view model, and the alert the view model raises. */
sealed class OrderDetailsScreenActions(actionId: String) : Action(actionId) {
    object Load : OrderDetailsScreenActions("Load")

    object Retry : OrderDetailsScreenActions("Retry")

    /** A checkout item was tapped: its receipt or link ([model]) and what kind of item it is. */
    data class OnItemClick(val model: DetailsStateModel, val subtype: OrderSubtype?) : OrderDetailsScreenActions("OnItemClick")

    data class ShowAlertSnackBar(val message: String, val icon: Int) : OrderDetailsScreenActions("ShowAlertSnackBar")
}
