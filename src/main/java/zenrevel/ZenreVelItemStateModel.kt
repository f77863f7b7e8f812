/*
 * Immutable data holder for one item's display fields, compared by value.
 */
package zenrevel

data class ZenreVelItemStateModel(
    val id: String,
    val title: String,
    val departuresAt: String,
    val arrivesAt: String,
    val quantity: Int,
    val imageUrl: String
)
