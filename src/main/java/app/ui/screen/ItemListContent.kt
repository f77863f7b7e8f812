/*
 * Renders one swipeable history row, picked from the list by index, and forwards its edit, delete,
 * click and swipe callbacks to the dispatcher as history events. Each callback checks the view
 * model's uiState when it fires and drops the event unless the state is UiState.OK, so input
 * during other states is ignored.
 */
package app.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.action2.ActionDispatcher
import fuel.history.FuelHistoryScreenState
import app.history2.SwipeableHistoryItemComponent
import app.history.SwipeableHistoryItemState
import ge.tnet.superapp.core.ui.models.UiState
import petrol.history.events.HistoryEvent

class ItemListContent(
    private val items: List<SwipeableHistoryItemState>,
    private val viewModel: FuelHistoryScreenState,
    private val eventSink: ActionDispatcher
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing is unchecked, so the index must lie within items or this throws.
        val itemState = items[index]

        // showPlaceholder is read on each composition, whereas the callbacks read uiState only
        // when the user acts.
        SwipeableHistoryItemComponent(
            modifier = Modifier.fillMaxWidth(),
            state = itemState,
            showPlaceholder = viewModel.showPlaceHolders,
            onEditClick = {
                if (viewModel.uiState is UiState.OK) {
                    eventSink.dispatch(HistoryEvent.HistoryItemEditClicked(itemId = itemState.id))
                }
            },
            onDeleteClick = {
                if (viewModel.uiState is UiState.OK) {
                    eventSink.dispatch(HistoryEvent.HistoryItemDeleteClicked(itemId = itemState.id))
                }
            },
            onClick = {
                if (viewModel.uiState is UiState.OK) {
                    eventSink.dispatch(HistoryEvent.HistoryItemClicked(itemId = itemState.id))
                }
            },
            onSwipeStateChanged = { isMenuVisible ->
                if (viewModel.uiState is UiState.OK) {
                    eventSink.dispatch(HistoryEvent.HistoryItemSwipeStateUpdated(itemState.id, isMenuVisible))
                }
            }
        )
    }
}
