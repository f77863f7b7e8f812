package ui.theme.colors

import androidx.compose.ui.graphics.Color

/** Fixed colours that stay the same in light and dark theme. */
object Palette {
    val PrimaryButtonContent = Color(0xFFFFFFFF)
    val Gray = Color(0xFF6E6E73)
}
