/*
 * Resets the status bar when its disposable effect leaves composition.
 */
package app.orders.ui

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import androidx.compose.runtime.DisposableEffectResult

/** ACTION TOGGLE HANDLER */
internal class ActionToggler(
    private val handler: SystemUiController,
    private val enabled: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        // Runs on dispose with a transparent bar; enabled true gives light icons (darkIcons
        // false), and false gives dark ones.
        handler.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = !enabled,
        )
    }
}
