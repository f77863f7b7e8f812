/*
 * Composable slot content that draws one icon from a drawable resource, tinted with the theme's
 * primary content color, with a null content description.
 */
package app.receipt.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
class ProgressLoadingContent(
    private val iconRes: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = LocalSuperColors.current.content.primary
        )
    }
}
