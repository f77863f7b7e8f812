package destinations

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// The arguments of the PurchaseTicketScreen route, which have no builder of their own. Their
// defaults are those of the view model, which reads a missing string as "" and a missing hasQueue
// as no queue; purchaseTicketRoute writes them all.

val purchaseTicketTitleArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val purchaseTicketPaymentIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val webViewUrlArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val hasQueueArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}
