/*
 * Describes one checkout item row: its product component data, a status color and an Int status
 * title. The row may also carry an order subtype and linked details, and either may be null.
 */
package ge.tnet.superapp.feature.activity.presentation.orderDetails.model

import checkout5.CheckoutProductComponentStateModel
import ge.tnet.superapp.feature.activity.api.models.orders.OrderStatusColor

data class CheckoutItemsStateModel(
    val subtype: OrderSubtype? = null,
    val details: DetailsStateModel? = null,
    val statusColor: OrderStatusColor,
    val statusTitle: Int,
    val data: CheckoutProductComponentStateModel,
)
