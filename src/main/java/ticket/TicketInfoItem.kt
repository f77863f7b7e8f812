/*
 * Immutable pair of an info text and an image URL.
 */
package ticket

data class TicketInfoItem(
    val info: String, val imageUrl: String
)
