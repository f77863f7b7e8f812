/*
 * Immutable group of TicketInfoItem entries under a display name and image.
 */
package ticket

import kotlinx.collections.immutable.ImmutableList

data class TicketInfoSection(
    val displayName: String, val imageUrl: String, val items: ImmutableList<TicketInfoItem>
)
