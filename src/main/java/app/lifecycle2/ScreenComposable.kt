/*
 * Wraps the body content in a composable lambda, so the modifier and screen state captured at
 * construction are passed on each time it runs.
 */
package app.lifecycle2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import petrol.state.PetrolAnalyticsScreenState

internal class ScreenComposable(
    private val modifier: Modifier,
    private val state: PetrolAnalyticsScreenState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BodyContent(modifier, state)
    }
}
