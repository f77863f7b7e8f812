package app.ui.theme

import androidx.compose.ui.unit.dp
import shapes.CornerShape
import shapes.CornerShapes

object SpacingTokens {
    /**
     * Despite the spacing names, each entry is a rounded corner shape, with radii of 4, 8, 12, 16
     * and 28 dp.
     */
    val SpacingXxs: CornerShape = CornerShapes.rounded(4.dp)
    val SpacingXs: CornerShape = CornerShapes.rounded(8.0.dp)
    val SpacingSm: CornerShape = CornerShapes.rounded(12.0.dp)
    val SpacingMd: CornerShape = CornerShapes.rounded(16.0.dp)
    val SpacingXl: CornerShape = CornerShapes.rounded(28.0.dp)
}
