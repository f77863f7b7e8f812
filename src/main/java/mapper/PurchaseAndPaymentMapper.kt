package mapper

import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersStateModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersUiModel
import itemconfig.ConfiguredData

/** Turns the server's orders, grouped by day, into the history list: a date row, then that day's order rows. */
class PurchaseAndPaymentMapper {
    operator fun invoke(orders: List<OrdersStateModel>): List<OrdersUiModel> =
        orders.flatMap { day ->
            listOf<OrdersUiModel>(OrdersUiModel.Date(day.date)) + day.items.map { item ->
                OrdersUiModel.OrderedItemModel(
                    ConfiguredData(
                        orderId = item.id,
                        title = item.title,
                        description = item.description,
                        amount = item.amount,
                        quantity = item.quantity,
                        statusTitle = item.statusTitle,
                        statusColor = item.statusColor,
                        image = item.image,
                    )
                )
            }
        }

    /** A next page's rows after the loaded ones; a day split over two pages keeps one date row. */
    fun append(loaded: List<OrdersUiModel>, next: List<OrdersUiModel>): List<OrdersUiModel> {
        val lastDate = loaded.lastOrNull { it is OrdersUiModel.Date }
        return if (lastDate != null && next.firstOrNull() == lastDate) loaded + next.drop(1) else loaded + next
    }
}
