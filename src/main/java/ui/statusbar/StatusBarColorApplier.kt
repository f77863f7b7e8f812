/*
 * Contract for setting the status bar color and icon style.
 */
package ui.statusbar

import androidx.compose.ui.graphics.Color

interface StatusBarColorApplier {
    fun applyStatusBarColor(
        statusBarColor: Color,
        lightStatusBarIcons: Boolean,
        transformDefaultColor: (current: Color) -> Color
    )

    fun applyStatusBarColorDefault(
        statusBarColor: Color,
        lightStatusBarIcons: Boolean
    ) {
        // Supplies the shared scrim transform as the color adjuster for callers that pass none.
        applyStatusBarColor(statusBarColor, lightStatusBarIcons, StatusBarColorHelper.transform)
    }
}
