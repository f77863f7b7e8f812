package itemconfig

import androidx.annotation.StringRes
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.feature.activity.api.models.orders.OrderStatusColor

/** One order row of the history list as its card shows it; [orderId] opens the order's details. */
data class ConfiguredData(
    val orderId: String,
    val title: String,
    val description: String?,
    val amount: String,
    val quantity: String?,
    @StringRes val statusTitle: Int?,
    val statusColor: OrderStatusColor?,
    val image: ImageModel?,
)
