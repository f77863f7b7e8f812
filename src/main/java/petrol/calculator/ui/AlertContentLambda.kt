package petrol.calculator.ui

import androidx.compose.runtime.Composable
import app.petrol.PetrolCalculatorScreenState

// Recomposes MainContent with the captured screen state
class AlertContentLambda(private val state: PetrolCalculatorScreenState) : @Composable () -> Unit {
    /**
     * The state is captured once at construction. To show a new state, create a new instance.
     */
    @Composable
    override fun invoke() {
        MainContent(state)
    }
}
