package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import placement.IconPlacement

class ButtonIcon(
    val resId: Int,
    val iconTint: Color,
    val iconSize: Dp,
    /** The side of the text the icon is drawn on; Left unless a caller places it. */
    val placement: IconPlacement = IconPlacement.Left
) {

    /**
     * The secondary constructor fills in an icon size of 18f.
     */
    constructor(resId: Int, iconTint: Color) : this(resId, iconTint, 18.dp)

    /** An icon in its own colours at the default size, on the given side of the text. */
    constructor(resId: Int, placement: IconPlacement) : this(resId, Color.Unspecified, 18.dp, placement)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonIcon) return false
        val _resId = other.resId
        if (resId != _resId) return false
        val _iconTint = other.iconTint
        if (iconTint != _iconTint) return false
        val _iconSize = other.iconSize
        if (iconSize != _iconSize) return false
        val _placement = other.placement
        return placement == _placement
    }

    /**
     * Folds the same four fields that equals compares, in the same order, starting from 31 times
     * resId's hash.
     */
    override fun hashCode(): Int {
        var result = resId.hashCode() * 31
        result = (iconTint.hashCode() + result) * 31
        result = (iconSize.hashCode() + result) * 31
        return placement.hashCode() + result
    }

    override fun toString(): String {
        val iconTintString = iconTint.toString()
        val iconSizeString = iconSize.toString()
        return "ButtonIcon(resId=$resId, iconTint=$iconTintString, iconSize=$iconSizeString, placement=$placement)"
    }
}
