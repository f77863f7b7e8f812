package ui.button

import androidx.annotation.DrawableRes
import ui.icon.IconSide

/** A button icon: the drawable and the side of the text it is drawn on. */
data class IconInfo(
    val side: IconSide,
    @DrawableRes val painter: Int,
)
