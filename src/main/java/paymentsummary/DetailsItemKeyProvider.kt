/*
 * Returns null for every detail, so all detail rows share one null content type.
 */
package paymentsummary

import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel

internal object DetailsItemKeyProvider : (DetailStateModel) -> Any? {
    override fun invoke(
        item: DetailStateModel
    ): Any? = null
}
