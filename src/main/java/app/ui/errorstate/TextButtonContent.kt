/*
 * Composable row content for a text button. It draws actionText centred, using the headline3 style
 * and palette color read from composition locals.
 */
package app.ui.errorstate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography

class TextButtonContent(
    private val actionText: String,
) : (RowScope, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When the masked change bits equal 16 and the composer is skipping, nothing is redrawn
        // and the previous output stays.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val typography = composer.consume(LocalSuperTypography)
            val style = typography.headline3
            val colors = composer.consume(LocalSuperColors)
            val color = colors.palette.color
            Text(
                text = actionText,
                color = color,
                textAlign = TextAlign.Center,
                style = style,
            )
        }
    }
}
