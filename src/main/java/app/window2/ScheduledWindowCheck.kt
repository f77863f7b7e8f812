/*
 * Runs with no arguments; only when the settings and Analytics are both enabled does it record the
 * current time and submit a WindowCheckTask to the shared scheduler.
 */
package app.window2

import android.view.View
import android.view.Window
import app.analytics.Analytics

internal class ScheduledWindowCheck(
    private val state: WindowCheckState,
    private val view: View,
    private val window: Window
) : () -> Unit {

    override fun invoke() {
        if (!state.settings.enabled || !Analytics.instance.isEnabled()) return
        val timestamp = System.currentTimeMillis()
        state.scheduler.value.submit(WindowCheckTask(state, view, window, timestamp))
    }
}
