package orderdetailsstate

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.CheckoutInformationSectionStateModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.OrderDetailsStateModel

/**
 * The order details screen (written from the view model's and the screen's uses): the order asked
 * for by [orderId], loading until it arrives; the toolbar shows [title]. [isInternetError] picks the
 * no-connection error page when the load failed for want of a network. An order is known by its payment's id:
 * [paymentId] is the order's id, which the receipt hands on to change a booking (the time screen books by it).
 */
data class OrderDetailsUiState(
    val orderId: String,
    val paymentId: String = orderId,
    val uiState: UiState = UiState.Loading,
    val isInternetError: Boolean = false,
    val title: String = "",
    val order: OrderDetailsStateModel = OrderDetailsStateModel(
        id = orderId,
        title = "",
        checkoutItems = CheckoutInformationSectionStateModel(id = "", data = emptyList()),
    ),
)
