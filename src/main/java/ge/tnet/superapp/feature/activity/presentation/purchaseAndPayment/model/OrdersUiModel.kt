/*
 * A flat list element: either a configured order item or a date entry.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model

import itemconfig.ConfiguredData

sealed class OrdersUiModel {
    data class OrderedItemModel(val configuredData: ConfiguredData) : OrdersUiModel()

    data class Date(val date: String) : OrdersUiModel()
}
