/*
 * Describes an outlined button as one value with hand-written equality: its text, colours, an
 * optional text style and icon, its corner radius and an enabled flag. equals compares all eight
 * properties in declaration order. hashCode folds the same eight with the multiplier 31. toString
 * prints them under the name OutlinedButtonComponentStateModel.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * backgroundColor, borderColor and cornerRadius have no defaults but come after defaulted
 * parameters. A caller that skips textStyle or icon must therefore pass them by name.
 */
class OutlinedButtonModel(
    val text: String,
    val textColor: Color,
    val textStyle: TextStyle? = null,
    val icon: ButtonIcon? = null,
    val backgroundColor: Color,
    val borderColor: Color,
    val cornerRadius: Dp,
    val enabled: Boolean = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutlinedButtonModel) return false
        val _text = other.text
        if (text != _text) return false
        val _textColor = other.textColor
        if (textColor != _textColor) return false
        val _textStyle = other.textStyle
        if (textStyle != _textStyle) return false
        val _icon = other.icon
        if (icon != _icon) return false
        val _backgroundColor = other.backgroundColor
        if (backgroundColor != _backgroundColor) return false
        val _borderColor = other.borderColor
        if (borderColor != _borderColor) return false
        val _cornerRadius = other.cornerRadius
        if (cornerRadius != _cornerRadius) return false
        val _enabled = other.enabled
        return enabled == _enabled
    }

    /**
     * Each step adds the next hash and multiplies by 31, except the last, which is only added. For
     * example, text hash 1 then textColor hash 2 gives (1*31 + 2)*31 = 1023 before textStyle. Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = text.hashCode() * 31
        result = (textColor.hashCode() + result) * 31
        // A null textStyle or icon adds 0, which matches equals, where two nulls compare equal.
        result = (result + (textStyle?.hashCode() ?: 0)) * 31
        result = (result + (icon?.hashCode() ?: 0)) * 31
        result = (backgroundColor.hashCode() + result) * 31
        result = (borderColor.hashCode() + result) * 31
        result = (cornerRadius.hashCode() + result) * 31
        return enabled.hashCode() + result
    }

    /**
     * The colours and the corner radius are turned into strings first. The other values are
     * interpolated directly, so a null textStyle or icon prints as null.
     */
    override fun toString(): String {
        val textColorString = textColor.toString()
        val backgroundColorString = backgroundColor.toString()
        val borderColorString = borderColor.toString()
        val cornerRadiusString = cornerRadius.toString()
        return "OutlinedButtonComponentStateModel(" +
                "text=$text, " +
                "textColor=$textColorString, " +
                "textStyle=$textStyle, " +
                "icon=$icon, " +
                "backgroundColor=$backgroundColorString, " +
                "borderColor=$borderColorString, " +
                "cornerRadius=$cornerRadiusString, " +
                "enabled=$enabled)"
    }
}
