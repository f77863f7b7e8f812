/*
 * Packages a timer duration as a composable function value that draws TimerDisplay with it.
 */
package app.ui.list

import androidx.compose.runtime.Composable
import timer.TimerDisplay
import timing.TimerDuration

internal class SectionContent(
    private val content: TimerDuration
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TimerDisplay(duration = content)
    }
}
