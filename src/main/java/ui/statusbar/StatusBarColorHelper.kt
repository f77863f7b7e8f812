/*
 * Builds a status bar applier for the current composable. First it looks for a dialog's window
 * through the view's parent. Otherwise it walks the context chain to an Activity's window, and the
 * result may be null. It also provides the default transform, which lays a translucent black scrim
 * over a color.
 */
package ui.statusbar

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

object StatusBarColorHelper {

    /**
     * Black at 30% alpha. Composited over white, each channel becomes 0 × 0.3 + 1 × 0.7 = 0.7, a
     * light gray.
     */
    val scrimColor = Color(0f, 0f, 0f, 0.3f)

    val transform: (current: Color) -> Color = ScrimColorTransform

    @Composable
    fun rememberStatusBarApplier(): WindowStatusBarColorApplier {
        val parent = LocalView.current.parent
        val window = (parent as? DialogWindowProvider)?.window
        val window2 = window ?: run {
            // Walk the context chain up to the hosting activity
            var context = LocalView.current.context
            var window2: Window? = null
            while (true) {
                if (context is Activity) {
                    window2 = context.window
                    break
                }
                // Reaching a context that is neither an Activity nor a ContextWrapper ends the
                // walk with no window.
                if (context !is ContextWrapper) break
                context = context.baseContext
            }
            window2
        }
        val currentView = LocalView.current
        // Keyed on view and window, so recompositions reuse one applier until either changes.
        return remember(currentView, window2) { WindowStatusBarColorApplier(currentView, window2) }
    }

    object ScrimColorTransform : (Color) -> Color {
        override fun invoke(color: Color): Color {
            return scrimColor.compositeOver(color)
        }
    }
}
