package app.bottombar

import app.ui.image.ImageProps

/**
 * Read-only state that a bottom bar entry exposes: optional badge count, icon, selection.
 */
interface BottomBarSource {

    val badge: Int?
    val icon: ImageProps
    val isSelected: Boolean
}
