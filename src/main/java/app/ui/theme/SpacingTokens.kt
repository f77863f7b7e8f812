package app.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape as CornerShape

object SpacingTokens {
    /**
     * Despite the spacing names, each entry is a rounded corner shape, with radii of 4, 8, 12, 16
     * and 28 dp.
     */
    val SpacingXxs: CornerShape = CornerShape(4.dp)
    val SpacingXs: CornerShape = CornerShape(8.0.dp)
    val SpacingSm: CornerShape = CornerShape(12.0.dp)
    val SpacingMd: CornerShape = CornerShape(16.0.dp)
    val SpacingXl: CornerShape = CornerShape(28.0.dp)
}
