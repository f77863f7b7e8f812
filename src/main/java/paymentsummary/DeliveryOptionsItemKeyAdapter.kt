/*
 * Turns a key function that takes an item into a key lambda that takes an index, by looking the
 * item up in items.
 */
package paymentsummary

import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel

internal class DeliveryOptionsItemKeyAdapter(
    private val items: List<DetailStateModel>,
    private val keyFunction: ((item: DetailStateModel) -> Any?)
) : (Int) -> Any? {
    override fun invoke(
        index: Int
    ) = keyFunction(items[index])
}
