/*
 * Collects what the receipt view takes: mode, URL, order type, file extension, two IDs, toolbar
 * title and bottom bar visibility.
 */
package app.navigation.args

import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType

data class ReceiptViewScreenArgs(
    val mode: ReceiptScreenModeType,
    val url: String,
    val type: OrderType,
    val extension: String,
    val id: String,
    val toolbarTitle: String,
    val paymentId: String,
    val showBottomBar: Boolean
)
