package app.ui2

import androidx.appcompat.widget.g0_2
import app.text.style.d0_2
import app.wrap.x_2
import ui.geometry.f_2

class OutlinedButtonModel(
    val text: String,
    val textColor: Long,
    val textStyle: d0_2? = null,
    val icon: ButtonIcon? = null,
    val backgroundColor: Long,
    val borderColor: Long,
    val cornerRadius: Float,
    val enabled: Boolean = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutlinedButtonModel) return false
        val _text = other.text
        if (text != _text) return false
        val _textColor = other.textColor
        if (!x_2.c(textColor, _textColor)) return false
        val _textStyle = other.textStyle
        if (textStyle != _textStyle) return false
        val _icon = other.icon
        // Icons compare through ButtonIcon.equals, so two separately built icons with equal fields
        // match.
        if (icon != _icon) return false
        val _backgroundColor = other.backgroundColor
        if (!x_2.c(backgroundColor, _backgroundColor)) return false
        val _borderColor = other.borderColor
        if (!x_2.c(borderColor, _borderColor)) return false
        val _cornerRadius = other.cornerRadius
        if (!f_2.g(cornerRadius, _cornerRadius)) return false
        val _enabled = other.enabled
        return enabled == _enabled
    }

    override fun hashCode(): Int {
        var result = text.hashCode() * 31
        result = g0_2.b(textColor, result, 31)
        // A null text style or icon adds 0 here, and the running hash is still multiplied by 31 as
        // for the other fields.
        result = (result + (textStyle?.hashCode() ?: 0)) * 31
        result = (result + (icon?.hashCode() ?: 0)) * 31
        result = g0_2.b(backgroundColor, result, 31)
        result = g0_2.b(borderColor, result, 31)
        result = (cornerRadius.hashCode() + result) * 31
        // The enabled flag is added last without a further multiply by 31, ending the chain.
        return enabled.hashCode() + result
    }

    override fun toString(): String {
        val textColorString = x_2.i(textColor)
        val backgroundColorString = x_2.i(backgroundColor)
        val borderColorString = x_2.i(borderColor)
        val cornerRadiusString = f_2.j(cornerRadius)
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
