/*
 * Sets a window's status bar color and icon appearance through the WindowCompat insets controller.
 * If the window is null, there is no controller and nothing is changed.
 */
package ui.statusbar

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class WindowStatusBarColorApplier(
    view: View,
    val window: Window?,
) : StatusBarColorApplier {
    /**
     * Created once at construction for this view and window, and reused on every call.
     */
    val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }

    override fun applyStatusBarColor(
        statusBarColor: Color,
        lightStatusBarIcons: Boolean,
        transformDefaultColor: (current: Color) -> Color,
    ) {
        insetsController?.isAppearanceLightStatusBars = lightStatusBarIcons

        // Light icons requested but not applied: adjust the color so the icons stay readable
        window?.statusBarColor = when {
            // This reads the flag back after setting it. If the controller is null or the flag
            // reads false, the transformed color is used. When light icons are not requested, the
            // color is applied as given.
            lightStatusBarIcons && insetsController?.isAppearanceLightStatusBars != true -> {
                transformDefaultColor(statusBarColor).toArgb()
            }
            else -> statusBarColor.toArgb()
        }
    }
}
