/*
 * Draws an icon resource with no content description, tinted with the brand primary color when
 * enabled.
 */
package app.counter.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
@Composable
fun CounterContent(
    icon: Int,
    enabled: Boolean,
) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        tint =
            if (enabled) {
                LocalSuperColors.current.brand.primary
            } else {
                // Disabled icons use the muted neutral color at half opacity.
                LocalSuperColors.current.neutral.neutralMuted.copy(alpha = 0.5f)
            },
    )
}
