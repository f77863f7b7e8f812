package ticket

import vq0.b_2

/**
 * Groups TicketInfoItem entries under one display name and image URL.
 */
data class TicketInfoSection(
    val displayName: String, val imageUrl: String, val items: b_2<TicketInfoItem>
)
