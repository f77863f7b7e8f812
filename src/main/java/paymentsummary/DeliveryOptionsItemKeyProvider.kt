package paymentsummary

import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel

/**
 * Returns null for every delivery option.
 */
internal object DeliveryOptionsItemKeyProvider : (DetailStateModel) -> Any? {
    override fun invoke(
        item: DetailStateModel
    ): Any? = null
}
