package paymentsummary

import androidx.compose.foundation.lazy.LazyListScope
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsType
import app.payment.state.PaymentSummaryScreenState
import app.ui.action2.ActionDispatcher

/**
 * Builds the summary list in a fixed order: summary, summary detail, then the details, delivery
 * options and payment details sections.
 */
internal class DetailsLazyListBuilder(
    private val eventSink: ActionDispatcher,
    private val state: PaymentSummaryScreenState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        with(lazyList) {
            item(content = SummaryItemLambda(state))
            item(content = SummaryDetailItemLambda(state))

            // Details come from userDetails. The two later sections are filtered from
            // userAdditionalDetails.
            val details = state.userDetails.filter { it.type == DetailsType.DETAILS }
            // Each section is skipped as a whole when its filtered list is empty. This also keeps
            // first() from throwing.
            if (details.isNotEmpty()) {
                item(content = DetailTitleItemLambda(details))
                // Only the first entry's subtitle is shown. A null subtitle adds no row.
                details.first().subtitle?.let { item(content = StringTitleItemLambda(it)) }
                // With key = null, rows are tracked by position. The content type function returns
                // null for every row.
                items(
                    count = details.size,
                    key = null,
                    contentType = DetailsItemKeyAdapter(details, DetailsItemKeyProvider),
                    itemContent = DetailsItemContent(details, state, eventSink)
                )
            }

            val deliveryOptions =
                state.userAdditionalDetails.filter { it.type == DetailsType.DELIVERY_OPTIONS }
            if (deliveryOptions.isNotEmpty()) {
                item(content = DeliveryOptionsTitleItem(deliveryOptions))
                deliveryOptions.first().subtitle?.let {
                    item(
                        content = DeliveryOptionsSubtitleItem(it)
                    )
                }
                items(
                    count = deliveryOptions.size,
                    key = null,
                    contentType = DeliveryOptionsItemKeyAdapter(deliveryOptions, DeliveryOptionsItemKeyProvider),
                    itemContent = DeliveryOptionsItemContent(deliveryOptions, state)
                )
            }

            val paymentDetails =
                state.userAdditionalDetails.filter { it.type == DetailsType.PAYMENT_DETAILS }
            if (paymentDetails.isNotEmpty()) {
                item(content = PaymentDetailsTitleItem(paymentDetails))
                paymentDetails.first().subtitle?.let {
                    item(
                        content = PaymentDetailsSubtitleItem(it)
                    )
                }
                items(
                    count = paymentDetails.size,
                    key = null,
                    contentType = PaymentDetailsItemKeyAdapter(paymentDetails, PaymentDetailsItemKeyProvider),
                    itemContent = PaymentDetailsItemContent(paymentDetails)
                )
            }
        }
    }
}
