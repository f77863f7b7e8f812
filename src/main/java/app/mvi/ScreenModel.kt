/*
 * Screen model contract: its arguments, a commands handle and observable state.
 */
package app.mvi

import kotlinx.coroutines.flow.StateFlow

interface ScreenModel<A : ArgsMarker, S, SA : ScreenCommands, SE> {
    val args: A
    val commands: SA
    val state: StateFlow<S>
}
