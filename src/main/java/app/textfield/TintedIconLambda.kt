/*
 * Draws the grey info icon, tinted with the given colour or, when no tint is passed, with a theme
 * colour chosen by enabled.
 */
package app.textfield

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
@Composable
internal fun TintedIconLambda(tint: Color?, enabled: Boolean) {
    val painter: Painter = painterResource(id = R.drawable.ic_info_grey)
    // A non-null tint wins even when enabled is false. With a null tint, true picks text.active
    // and false picks disabled.primary.
    val color: Color = tint ?: if (enabled) {
        LocalSuperColors.current.text.active
    } else {
        LocalSuperColors.current.disabled.primary
    }

    Icon(
        painter = painter,
        contentDescription = null,
        tint = color,
    )
}
