package app.ui.cardetails

import androidx.compose.runtime.Composable
import t00.NorreVioState

/**
 * Composable that renders the main content of the car template screen
 * based on the current [NorreVioState].
 */
class NorreVioScreenContent(private val state: NorreVioState) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The state captured at construction is what gets rendered, so a new state needs a new
        // instance.
        MainContent(state)
    }
}
