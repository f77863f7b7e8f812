package app.orders.ui

import androidx.compose.ui.graphics.Color
import ui.statusbar.StatusBarColorApplier
import v0.i0_2

/** ACTION TOGGLE HANDLER */
internal class ActionToggler(
    private val handler: StatusBarColorApplier,
    private val enabled: Boolean,
) : i0_2 {
    override fun g() {
        // Dark status-bar icons are used only when enabled is false.
        handler.setStatusBarColor(
            color = Color.Transparent,
            useDarkIcons = !enabled,
        )
    }
}
