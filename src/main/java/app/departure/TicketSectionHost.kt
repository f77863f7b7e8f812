/*
 * Wraps showScreenState as a no-argument composable lambda that binds the given state and view
 * model.
 */
package app.departure

import app.railway.search2.SearchContract
import androidx.compose.runtime.Composable

private class TicketSectionHost(
    private val viewModel: SearchContract,
    private val state: SearchContract.State,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = showScreenState(
        state = state,
        screen = viewModel,
    )
}
