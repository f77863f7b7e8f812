/*
 * A composable function object that renders ErrorRetryButton when invoked.
 */
package petrol.calculator.ui

import androidx.compose.runtime.Composable

class PetrolScreenRetryLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ErrorRetryButton()
    }
}
