/*
 * Maps an option item to its id string, which the list uses as the row key.
 */
package app.checkout.ui

import payment.railway.RailwaySubscription as OptionItem

internal object ItemTitleMapper : (OptionItem) -> String {
    override fun invoke(item: OptionItem): String = item.id
}
