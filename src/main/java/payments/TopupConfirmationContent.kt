package payments

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.decodeUrlArgument
import app.topup.ConfirmPaymentContent
import ge.tnet.superapp.features.payments.model.PriceBreakDownItem
import topup.ConfirmPaymentArgs

// The content of the root graph's TopupConfirmationBottomScreen sheet.

/** The breakdown items are required and their absence throws; missing strings become "". */
val topupConfirmationContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    val phoneNumber = entry.arguments?.getString("phoneNumber")?.decodeUrlArgument() ?: ""
    val amount = entry.arguments?.getString("amount")?.decodeUrlArgument() ?: ""
    @Suppress("DEPRECATION")
    val items = entry.arguments?.getParcelableArray("priceBreakDownItems")
        ?.map { it as PriceBreakDownItem }
        ?: throw NullPointerException("parcel value not found")
    val total = entry.arguments?.getString("total")?.decodeUrlArgument() ?: ""
    ConfirmPaymentContent(ConfirmPaymentArgs(phoneNumber, amount, total, items))
}
