/*
 * Holds padding in dp; PaddingLow reuses ElevationLow, so it is 1 dp.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

object PaddingTokens {
    val PaddingTiny = 4.0.dp
    val PaddingLow = ElevationLevels.ElevationLow
    val PaddingLarge = 32.0.dp
}
