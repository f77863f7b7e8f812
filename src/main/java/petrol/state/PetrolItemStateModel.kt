/*
 * One petrol entry with a Double price; badge and selfService are nullable, while every other
 * field must be given.
 */
package petrol.state

data class PetrolItemStateModel(
    val itemId: String,
    val title: String,
    val imageUrl: String,
    val price: Double,
    val badge: PetrolBadgeStateModel?,
    val isBestPrice: Boolean,
    val selfService: SelfServiceStateModel?,
    val displayPlaceholder: Boolean,
)
