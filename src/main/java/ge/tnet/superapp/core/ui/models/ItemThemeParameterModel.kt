/*
 * Pairs a theme type, which may be null, with its string value.
 */
package ge.tnet.superapp.core.ui.models

import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType

data class ItemThemeParameterModel(
    val type: ItemThemeType?,
    val value: String
)
