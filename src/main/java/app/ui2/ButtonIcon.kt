package app.ui2

import androidx.appcompat.widget.g0_2
import app.wrap.x_2
import placement.IconPlacement
import ui.geometry.f_2

class ButtonIcon(
    val resId: Int,
    val iconTint: Long,
    val iconSize: Float
) {
    /**
     * Placement is always Left, so it never makes two icons unequal.
     */
    val placement = IconPlacement.Left

    /**
     * The secondary constructor fills in an icon size of 18f.
     */
    constructor(resId: Int, iconTint: Long) : this(resId, iconTint, 18f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonIcon) return false
        val _resId = other.resId
        if (resId != _resId) return false
        val _iconTint = other.iconTint
        if (!x_2.c(iconTint, _iconTint)) return false
        val _iconSize = other.iconSize
        if (!f_2.g(iconSize, _iconSize)) return false
        val _placement = other.placement
        return placement == _placement
    }

    /**
     * Folds the same four fields that equals compares, in the same order, starting from 31 times
     * resId's hash.
     */
    override fun hashCode(): Int {
        var result = resId.hashCode() * 31
        result = g0_2.b(iconTint, result, 31)
        result = (iconSize.hashCode() + result) * 31
        return placement.hashCode() + result
    }

    override fun toString(): String {
        val iconTintString = x_2.i(iconTint)
        val iconSizeString = f_2.j(iconSize)
        return "ButtonIcon(resId=$resId, iconTint=$iconTintString, iconSize=$iconSizeString, placement=$placement)"
    }
}
