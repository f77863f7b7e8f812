package topup

import ge.tnet.superapp.features.payments.model.PriceBreakDownItem

/**
 * What the top-up confirmation sheet shows: the phone number and amount being topped up, the
 * total to pay and one line per price breakdown item. Read from the
 * TopupConfirmationBottomScreen route's arguments.
 */
data class ConfirmPaymentArgs(
    val phoneNumber: String,
    val amount: String,
    val total: String,
    val breakdownItems: List<PriceBreakDownItem>,
)
