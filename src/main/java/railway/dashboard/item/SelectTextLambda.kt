/*
 * A stateless singleton that maps a TicketInfoSection to its displayName string.
 */
package railway.dashboard.item

import ticket.TicketInfoSection

object SelectTextLambda : (TicketInfoSection) -> String {
    override fun invoke(it: TicketInfoSection) = it.displayName
}
