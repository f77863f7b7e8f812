/*
 * Holds the linked details for an item: title, description, image, order type and extension, plus
 * an optional url.
 */
package ge.tnet.superapp.feature.activity.presentation.orderDetails.model

import ge.tnet.superapp.core.data.model.OrderType

data class DetailsStateModel(
    val url: String? = null,
    val title: String,
    val description: String,
    val imageUrl: String,
    val orderType: OrderType,
    val extension: String
)
