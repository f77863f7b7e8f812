/*
 * Builds the composed border modifier by attaching a remembered draw callback through
 * drawWithCache.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun borderModifierLambda(width: Dp, brush: Brush, shape: Shape): @Composable Modifier.() -> Modifier = {
    val onDrawScope = remember(shape, width, brush) {
        DrawWithCacheLambda(width, brush, shape)
    }
    then(Modifier.drawWithCache(onDrawScope))
}
