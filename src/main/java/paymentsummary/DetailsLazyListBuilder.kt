/*
 * Fills the payment summary lazy list in a fixed order: two summary items, then up to three
 * optional sections for user details, delivery options and payment details. A section is emitted
 * only when its filtered list is non-empty. It then has a title item, an optional subtitle taken
 * from the section's first model, and one row per model. Every row key is null, so Compose
 * identifies these rows by position.
 */
package paymentsummary

import androidx.compose.foundation.lazy.LazyListScope
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsType
import app.payment.state.PaymentSummaryScreenState
import app.ui.action2.ActionDispatcher

internal class DetailsLazyListBuilder(
    private val eventSink: ActionDispatcher,
    private val state: PaymentSummaryScreenState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        with(lazyList) {
            item { SummaryItemLambda(state)(this) }
            item { SummaryDetailItemLambda(state)(this) }

            // User details come from userDetails, while delivery options and payment details are
            // both filtered out of userAdditionalDetails.
            val details = state.userDetails.filter { it.type == DetailsType.DETAILS }
            if (details.isNotEmpty()) {
                item { DetailTitleItemLambda(details)(this) }
                // Only the first model's subtitle is used, and a null subtitle skips the subtitle
                // item.
                details.first().subtitle?.let { item { StringTitleItemLambda(it)(this) } }
                // Each content lambda receives the row index into the same filtered list whose
                // size sets count; for example, three details give indices 0 to 2.
                items(
                    count = details.size,
                    key = null,
                    contentType = DetailsItemKeyAdapter(details, DetailsItemKeyProvider),
                    itemContent = { DetailsItemContent(details, state, eventSink)(this, it) }
                )
            }

            val deliveryOptions =
                state.userAdditionalDetails.filter { it.type == DetailsType.DELIVERY_OPTIONS }
            if (deliveryOptions.isNotEmpty()) {
                item { DeliveryOptionsTitleItem(deliveryOptions)(this) }
                deliveryOptions.first().subtitle?.let {
                    item { DeliveryOptionsSubtitleItem(it)(this) }
                }
                items(
                    count = deliveryOptions.size,
                    key = null,
                    contentType = DeliveryOptionsItemKeyAdapter(deliveryOptions, DeliveryOptionsItemKeyProvider),
                    itemContent = { DeliveryOptionsItemContent(deliveryOptions, state)(this, it) }
                )
            }

            val paymentDetails =
                state.userAdditionalDetails.filter { it.type == DetailsType.PAYMENT_DETAILS }
            if (paymentDetails.isNotEmpty()) {
                item { PaymentDetailsTitleItem(paymentDetails)(this) }
                paymentDetails.first().subtitle?.let {
                    item { PaymentDetailsSubtitleItem(it)(this) }
                }
                items(
                    count = paymentDetails.size,
                    key = null,
                    contentType = PaymentDetailsItemKeyAdapter(paymentDetails, PaymentDetailsItemKeyProvider),
                    itemContent = { PaymentDetailsItemContent(paymentDetails)(this, it) }
                )
            }
        }
    }
}
