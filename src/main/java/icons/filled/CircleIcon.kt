/*
 * Builds a filled black circle icon on a 24 by 24 viewport and keeps the built vector for reuse by
 * later calls.
 */
package icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

object CircleIcon {
    /**
     * Null until the first getIcon call, then holds the vector that later calls return.
     */
    private var cachedIcon: ImageVector? = null

    // Built on first use, then cached
    fun getIcon(): ImageVector {
        return cachedIcon ?: ImageVector.Builder(
            name = "Filled.Circle",
            defaultWidth = 24.0F.dp,
            defaultHeight = 24.0F.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
            autoMirror = false,
        ).apply {
            addPath(
                pathData = PathData {
                    // Starts at the top (12, 2) and runs counterclockwise through the left (2,
                    // 12), bottom (12, 22) and right (22, 12) back to the top, giving a circle of
                    // radius 10 centered at (12, 12).
                    moveTo(12.0F, 2.0F)
                    curveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F)
                    reflectiveCurveToRelative(4.47F, 10.0F, 10.0F, 10.0F)
                    reflectiveCurveToRelative(10.0F, -4.47F, 10.0F, -10.0F)
                    reflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F)
                    close()
                },
                fill = SolidColor(Color.Black)
            )
        }.build().also { cachedIcon = it }
    }
}
