/*
 * Turns a list index into the mapper's string for that item, and an index outside the list throws.
 */
package app.checkout.ui

import payment.railway.RailwaySubscription as OptionItem

internal class IndexedItemTitleMapper(
    private val items: List<OptionItem>,
    private val mapper: (OptionItem) -> String,
) : (Int) -> String {
    override fun invoke(index: Int): String = mapper(items[index])
}
