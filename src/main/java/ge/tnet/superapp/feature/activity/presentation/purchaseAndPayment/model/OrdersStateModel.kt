/*
 * Groups order rows under one date string for a dated list.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model

data class OrdersStateModel(val date: String, val items: List<OrdersItemStateModel>)
