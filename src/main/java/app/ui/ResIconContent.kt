/*
 * Composable content that draws the drawable resource iconRes as an icon with the given tint and
 * no content description.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

class ResIconContent(
    private val iconRes: Int,
    private val tint: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(iconRes),
            tint = tint,
            contentDescription = null
        )
    }
}
