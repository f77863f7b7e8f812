/*
 * Packages a store and state snapshot as a composable function value that renders StateContent
 * with both.
 */
package app.ui.list

import androidx.compose.runtime.Composable
import railway.passengers.PassengerDetailsContract

internal class ListContentWrapper(
    private val store: PassengerDetailsContract,
    private val state: PassengerDetailsContract.State
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        StateContent(store, state)
    }
}
