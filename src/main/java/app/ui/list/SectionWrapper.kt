/*
 * Packages a visibility flag and a timer duration as a composable function value that renders
 * BottomActionButton with both.
 */
package app.ui.list

import androidx.compose.runtime.Composable
import timing.TimerDuration

internal class SectionWrapper(
    private val visible: Boolean,
    private val content: TimerDuration
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        BottomActionButton(shouldDisplay = visible, content = content)
    }
}
