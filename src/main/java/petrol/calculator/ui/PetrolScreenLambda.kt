/*
 * A composable function object that renders DisplayAlertSnackBarContent when invoked.
 */
package petrol.calculator.ui

import androidx.compose.runtime.Composable

class PetrolScreenLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DisplayAlertSnackBarContent()
    }
}
