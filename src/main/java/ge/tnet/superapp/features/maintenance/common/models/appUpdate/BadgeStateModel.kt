package ge.tnet.superapp.features.maintenance.common.models.appUpdate

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

/**
 * Represents the state of a badge component in the UI system.
 *
 * @param icon The badge's icon
 * @param displayName The badge's display text
 * @param textColors List of text color configurations
 * @param backgroundColors List of background color configurations
 */
data class BadgeStateModel(
    val icon: ImageModel ? = null,
    val displayName: String? = null,
    val textColors: List<ItemThemeParameterModel>? = null,
    val backgroundColors: List<ItemThemeParameterModel>? = null
)
