/*
 * Holds the data one category card shows: image, title, optional description and two flags.
 */
package app.category

data class CategoryItemConfiguration(
    val id: String,
    val type: CardType,
    val imageUrl: String?,
    val title: String,
    val description: String?,
    val isVehicle: Boolean,
    val isTemplateable: Boolean,
)
