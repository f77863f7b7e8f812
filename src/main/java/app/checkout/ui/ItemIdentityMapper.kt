/*
 * Returns each option item unchanged, for places that need an index-to-item function.
 */
package app.checkout.ui

import payment.railway.RailwaySubscription as OptionItem

internal object ItemIdentityMapper : (OptionItem) -> OptionItem {
    override fun invoke(item: OptionItem): OptionItem = item
}
