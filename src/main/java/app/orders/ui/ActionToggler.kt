package app.orders.ui

import androidx.compose.ui.graphics.Color
import ui.statusbar.StatusBarColorApplier
import androidx.compose.runtime.DisposableEffectResult

/** ACTION TOGGLE HANDLER */
internal class ActionToggler(
    private val handler: StatusBarColorApplier,
    private val enabled: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        // Dark status-bar icons are used only when enabled is false.
        handler.setStatusBarColor(
            color = Color.Transparent,
            useDarkIcons = !enabled,
        )
    }
}
