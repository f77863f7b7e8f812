/*
 * Immutable display data for one checkout product: optional subtitle, price and item count as
 * strings, plus its badges.
 */
package checkout5

import badge.BadgeComponentConfiguration

data class CheckoutProductComponentStateModel(
    val id: String,
    val title: String,
    val subtitle: String?,
    val price: String?,
    val imageUrl: String,
    val itemCount: String?,
    val badges: List<BadgeComponentConfiguration>
)
