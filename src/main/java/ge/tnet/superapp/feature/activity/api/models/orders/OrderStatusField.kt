package ge.tnet.superapp.feature.activity.api.models.orders

import androidx.annotation.StringRes
import com.squareup.moshi.Json
import ge.tnet.superapp.R

/**
 * An order's (or order item's) status as the server sends it in `status`. Each value carries the
 * string resource the lists show as its label and the colour category of its indicator.
 */
enum class OrderStatusField(@StringRes val title: Int, val statusColor: OrderStatusColor) {
    @Json(name = "success")
    SUCCESS(R.string.order_status_success, OrderStatusColor.SUCCESS),

    @Json(name = "pending")
    PENDING(R.string.order_status_pending, OrderStatusColor.WARNING),

    @Json(name = "cancelled")
    CANCELLED(R.string.order_status_cancelled, OrderStatusColor.ERROR),

    @Json(name = "failed")
    FAILED(R.string.order_status_failed, OrderStatusColor.ERROR)
}
