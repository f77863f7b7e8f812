/*
 * Hosts a bottom-sheet screen on a navigation back-stack entry. It builds the view model, seeds a
 * local state from the arguments, and, while the flag from DisposableSheetEffect is true, copies
 * each value of the view model's state flow into that state before rendering.
 * DisposableSheetEffect keeps a lifecycle observer on the entry while it stays in composition, and
 * hands that observer the flag and a callback that initializes the view model's action dispatcher.
 */
package app.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.core.product.SuperViewModel
import timber.log.Timber
import kotlinx.coroutines.flow.Flow

@Composable
fun <ARGS, S, VM : SuperViewModel> NavBackStackEntry.BottomSheetScreenContainer(
    provideArguments: () -> ARGS,
    provideInitialState: (ARGS) -> S,
    vm: @Composable () -> VM,
    provideActualStateFlow: (VM) -> Flow<S>,
    component: @Composable (S) -> Unit
) {
    val vm = vm()
    DisposableSheetEffect(this, onDismiss = { SideEffectInit(vm = vm) }) { isActive ->
        val args = remember { provideArguments() }
        // Remembered without keys, so the initial state is built once from the first arguments,
        // and later argument changes are ignored.
        val sheetState = remember { mutableStateOf(provideInitialState(args)) }
        // The state flow is only collected while the sheet is active
        if (isActive) {
            // Keyed on Unit, collection starts once when the flag becomes true and is cancelled
            // when the flag turns false and this effect leaves composition.
            LaunchedEffect(Unit) {
                SheetStateCollector.collect(provideActualStateFlow, vm, sheetState)
            }
        }
        component(sheetState.value)
    }
}

private fun <VM : SuperViewModel> SideEffectInit(vm: VM) {
    Timber.v("SuperViewModel.init ${vm.actionDispatcher}")
    vm.actionDispatcher.initialize(vm)
}

@Composable
fun DisposableSheetEffect(host: NavBackStackEntry, onDismiss: () -> Unit, content: @Composable (Boolean) -> Unit) {
    val isDismissed = remember { mutableStateOf(false) }

    // Keyed on Unit, the observer is added once, and the returned handle removes it when this
    // effect leaves composition.
    DisposableEffect(Unit) {
        val listener = SheetStateListener(isDismissed, onDismiss)
        host.lifecycle.addObserver(listener)
        SheetDisposableHandle(host, listener)
    }

    content(isDismissed.value)
}
