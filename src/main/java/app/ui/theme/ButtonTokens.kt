package app.ui.theme

import androidx.compose.ui.unit.dp

object ButtonTokens {
    init {
        // Reading a level makes ElevationLevels initialize together with this object.
        ElevationLevels.ElevationNone
    }

    val ButtonWidth = 64.0.dp
    /**
     * This follows ElevationLevels.ElevationMedium, 3.0.dp, so change it there.
     */
    val ButtonElevation = ElevationLevels.ElevationMedium
    val ButtonTextSize = 13
}
