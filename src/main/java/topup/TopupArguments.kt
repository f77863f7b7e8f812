package topup

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import ge.tnet.superapp.features.payments.model.PriceBreakDownItem

// The arguments of the TopupConfirmationBottomScreen route. The content reads the strings with a
// "" fallback and requires the breakdown items (PaymentsNavigationComposables.priceBreakdownSheet).

val topupPhoneNumberArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val topupAmountArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val topupPriceBreakDownItemsArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.ParcelableArrayType(PriceBreakDownItem::class.java)
}

val topupTotalArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}
