/*
 * Holds one item's selection flags, optional per-theme image URLs and a placeholder flag.
 */
package carvin

data class DetailedCarVinProviderSelectionStateModel(
    val id: String,
    val isSelected: Boolean,
    val isSelectionEnabled: Boolean,
    val darkThemeImageUrl: String?,
    val lightThemeImageUrl: String?,
    val displayPlaceholder: Boolean
)
