/*
 * Holds the background and text colors that toggleColors resolves for one option.
 */
package app.railway.dayselector

import androidx.compose.ui.graphics.Color

data class ToggleColors(
    val backgroundColor: Color,
    val textColor: Color
)
