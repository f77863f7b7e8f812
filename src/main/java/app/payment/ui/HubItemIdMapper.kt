/*
 * Supplies a function that maps a HubItem to its id string.
 */
package app.payment.ui

import hub.HubItem

object HubItemIdMapper {
    operator fun invoke() = object : (HubItem) -> String {
        override fun invoke(item: HubItem): String = item.id
    }
}
