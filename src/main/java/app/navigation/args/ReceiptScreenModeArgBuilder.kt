/*
 * Configures a non-null mode argument via ReceiptViewScreenRoute.receiptModeNavType, defaulting to
 * ReceiptScreenConstants.defaultMode, which is buildRoute's own default.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val ReceiptScreenModeArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = ReceiptViewScreenRoute.receiptModeNavType
    nullable = false
    defaultValue = ReceiptScreenConstants.defaultMode
}
