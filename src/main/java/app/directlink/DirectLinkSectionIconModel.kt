/*
 * Icon data for a link: an image URL and themed background colors.
 */
package app.directlink

import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

data class DirectLinkSectionIconModel(
    val url: String,
    val backgroundColors: List<ItemThemeParameterModel>,
)
