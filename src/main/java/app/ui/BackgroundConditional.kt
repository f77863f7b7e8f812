/*
 * Modifier extension lambda that fills the receiver with the theme's tertiary background color as
 * a solid brush.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import app.theme.sizes.LocalSuperColors

val BackgroundConditional: @Composable Modifier.() -> Modifier = {
    background(SolidColor(LocalSuperColors.current.background.tertiary))
}
