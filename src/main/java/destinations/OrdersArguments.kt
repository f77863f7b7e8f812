package destinations

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// The arguments of the root graph's order routes.

/** The order whose details the screen shows; the view model reads "" when it is missing. */
val orderIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
}

/** Whether the purchase and payment history shows the bottom bar; a route without it shows it. */
val purchaseAndPaymentShowBottomBarArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = true
}

// The receipt route's arguments (ReceiptViewScreenRoute.buildRoute writes them; the receipt's view model reads them).

/** The receipt's mode (public services, railway, voucher, ...), DEFAULT when the route leaves it out. */
val receiptModeArgument: NavArgumentBuilder.() -> Unit = app.navigation.args.ReceiptScreenModeArgBuilder

/** The receipt's page or file. */
val receiptUrlArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
}

/** Whether the receipt is a web page (LINK) or a file (FILE). */
val receiptTypeArgument: NavArgumentBuilder.() -> Unit = {
    type = app.navigation.args.ReceiptViewScreenRoute.orderTypeNavType
}

/** The file's extension, for its download. */
val receiptExtensionArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
}

/** The order the receipt belongs to. */
val receiptIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
}

/** The toolbar's title ("" shows the default title). */
val receiptToolbarTitleArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
}

/** The payment of the order (public services change the reservation by it). */
val receiptPaymentIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
}

/** Whether the receipt shows the bottom bar. */
val receiptShowBottomBarArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}
