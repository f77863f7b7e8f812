/*
 * Collects a view model's state flow and writes each emitted value into a Compose state, so
 * readers recompose; it returns only when the flow completes or the coroutine is cancelled.
 */
package app.navigation.compose

import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

internal object SheetStateCollector {
    suspend fun <S, VM : SuperViewModel> collect(stateFlowProvider: (VM) -> Flow<S>, vm: VM, sheetState: MutableState<S>) {
        val flow = stateFlowProvider(vm)
        flow.collect(SheetStateSetter(sheetState))
    }
    
    private class SheetStateSetter<S>(private val sheetState: MutableState<S>) : FlowCollector<S> {
        override suspend fun emit(value: S) {
            sheetState.value = value
        }
    }
}
