/*
 * Each value is a RoundedCornerShape that gives all four corners one radius, rising from 4 dp to
 * 28 dp. Use them as shapes, not as padding.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

object SpacingTokens {
    val SpacingXxs: RoundedCornerShape = RoundedCornerShape(4.dp)
    val SpacingXs: RoundedCornerShape = RoundedCornerShape(8.0.dp)
    val SpacingSm: RoundedCornerShape = RoundedCornerShape(12.0.dp)
    val SpacingMd: RoundedCornerShape = RoundedCornerShape(16.0.dp)
    val SpacingXl: RoundedCornerShape = RoundedCornerShape(28.0.dp)
}
