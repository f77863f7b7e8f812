/*
 * Turns a list index into the mapper's result for that item; with ItemIdentityMapper, the result
 * is the item itself.
 */
package app.checkout.ui

import payment.railway.RailwaySubscription as OptionItem

internal class IndexedItemIdentityMapper(
    private val items: List<OptionItem>,
    private val mapper: (OptionItem) -> OptionItem,
) : (Int) -> OptionItem {
    override fun invoke(index: Int): OptionItem {
        val item = items[index]
        return mapper(item)
    }
}
