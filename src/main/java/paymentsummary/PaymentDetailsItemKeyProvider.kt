package paymentsummary

import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel

/**
 * Returns null for every payment detail, so those rows share one null content type.
 */
internal object PaymentDetailsItemKeyProvider : (DetailStateModel) -> Any? {
    override fun invoke(
        item: DetailStateModel
    ): Any? = null
}
