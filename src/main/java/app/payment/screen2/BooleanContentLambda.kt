/*
 * Wraps a fixed enabled flag as a composable lambda that renders ContinueButton with it.
 */
package app.payment.screen2

import androidx.compose.runtime.Composable

class BooleanContentLambda(
    private val isContinueEnabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContinueButton(isContinueEnabled)
    }
}
