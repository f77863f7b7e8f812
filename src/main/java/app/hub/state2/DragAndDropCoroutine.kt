/*
 * Moves one hub item to a new position in the view model's state, then saves the resulting id
 * order through the repository on the hub service's dispatcher and logs the outcome. invoke wraps
 * this as a block the view model can launch. The state update must come first, because the ids
 * that get saved are read back from the state afterward.
 */
package app.hub.state2

import kotlinx.collections.immutable.toImmutableList
import ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import timber.log.Timber

public object DragAndDropCoroutine {

    /** The block the hub view model launches when a drag ends: moves the item, then saves the order. */
    internal operator fun invoke(
        model: HubDashboardScreenViewModel,
        fromIndex: Int,
        toIndex: Int,
    ): suspend CoroutineScope.() -> Unit = { with(model) { dragAndDropDone(fromIndex, toIndex) } }

    context(model: HubDashboardScreenViewModel)
    internal suspend fun CoroutineScope.dragAndDropDone(
        fromIndex: Int,
        toIndex: Int,
    ) {
        model.state.update { currentState ->

            val modifiedList = currentState.hubItems.toMutableList()

            // Remove, then insert: moving index 0 to 2 in [a, b, c] gives [b, c] and then [b, c,
            // a]. toIndex applies to the list after it has shrunk by one.
            modifiedList.add(toIndex, modifiedList.removeAt(fromIndex))

            currentState.copy(
                hubItems = modifiedList.toImmutableList(),
            )

        }

        // Persist the new order of the item ids
        withContext(model.hubService.dispatcher) {
            // state.value is read again here, so any change made by another update in the meantime
            // is what gets saved.
            val updatedSortedList = model.state.value.hubItems
                .map { it.id }

            model.repository.saveItems(updatedSortedList)
        }.onSuccess {
            val logger = Timber.Forest
            // In Timber, tag sets a one-time tag for the next log call on this thread.
            logger.tag(this@dragAndDropDone.javaClass.simpleName)
            logger.d("dispatchNewOrderToAPI Success")
        }.onFailure {
            val logger = Timber.Forest
            logger.tag(this@dragAndDropDone.javaClass.simpleName)
            logger.e("dispatchNewOrderToAPI Error")
        }
    }
}
