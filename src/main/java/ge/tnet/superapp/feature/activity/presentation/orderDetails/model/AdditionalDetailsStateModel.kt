/*
 * Holds one titled section of order details with an icon and its list of checkout detail rows.
 */
package ge.tnet.superapp.feature.activity.presentation.orderDetails.model

import checkout3.CheckoutDetailItemModel

data class AdditionalDetailsStateModel(
    val id: String,
    val title: String,
    val icon: String,
    val data: List<CheckoutDetailItemModel>
)
