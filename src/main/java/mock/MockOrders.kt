package mock

import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersUiModel
import itemconfig.ConfiguredData

/** The rows the history list shows as placeholders while its first page loads (a date and three orders). */
fun mockOrders(): List<OrdersUiModel> =
    listOf<OrdersUiModel>(OrdersUiModel.Date("----------")) + (1..3).map { index ->
        OrdersUiModel.OrderedItemModel(
            ConfiguredData(
                orderId = "mock-$index",
                title = "--------------------",
                description = "------------",
                amount = "-----",
                quantity = null,
                statusTitle = null,
                statusColor = null,
                image = null,
            )
        )
    }
