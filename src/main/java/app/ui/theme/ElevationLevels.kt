/*
 * Holds four elevation steps in dp, from 0 up to 6.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

object ElevationLevels {
    val ElevationNone = 0.0.dp
    val ElevationLow = 1.0.dp
    val ElevationMedium = 3.0.dp
    val ElevationHigh = 6.0.dp
}
