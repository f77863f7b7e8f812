/*
 * One order row as the list shows it: amount is already a string, and description, quantity,
 * status and image may be absent.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.feature.activity.api.models.orders.OrderStatusColor

data class OrdersItemStateModel(
    val id: String,
    val title: String,
    val description: String?,
    val amount: String,
    val quantity: String?,
    val statusTitle: Int?,
    val statusColor: OrderStatusColor?,
    val image: ImageModel?,
)
