/*
 * Composable lambda that renders PeriodSelector for the captured state, passing the captured
 * changed flags with the lowest bit set through updateChangedFlags.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import fuel.history.FuelHistoryScreenState

private class ContentLambda(
    private val `$state`: FuelHistoryScreenState,
    private val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        PeriodSelector(`$state`, p0, updateChangedFlags(`$changed` or 0b0001))
    }
}
