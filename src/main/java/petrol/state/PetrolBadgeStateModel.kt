/*
 * Holds a badge's title, image and colour lists, all optional.
 */
package petrol.state

import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

/**
 * Every field has a default, so PetrolBadgeStateModel() builds an empty badge with showTitle
 * false.
 */
data class PetrolBadgeStateModel(
    val title: String? = null,
    val imageUrl: String? = null,
    val backgroundColor: List<ItemThemeParameterModel>? = null,
    val textColor: List<ItemThemeParameterModel>? = null,
    val showTitle: Boolean = false,
)
