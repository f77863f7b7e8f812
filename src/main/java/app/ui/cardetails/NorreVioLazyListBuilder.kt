package app.ui.cardetails

import app.navigation.encodeUrlArgument
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import app.debt.ui.infoRow
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model.NorreVioStateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t00.NorreVioState
import vehicle.list.actions.VehicleListAction

/**
 * Builds a lazy list UI for car template details.
 *
 * This builder composes:
 *  • An action bar item.
 *  • Vehicle information cards with expandable penalty information.
 *  • Spacer items between vehicles.
 */
class NorreVioLazyListBuilder(
    val state: NorreVioState,
    private val eventHandler: ActionDispatcher,
    private val scope: CoroutineScope,
    private val listState: LazyListState
) : (LazyListScope) -> Unit {

    /**
     * Item order is the action bar, then for each vehicle its card, its penalty rows and a spacer.
     */
    override fun invoke(lazyListBuilder: LazyListScope) {
        with(lazyListBuilder) {
            // Action bar as the first item.
            item {
                ActionsBarItem(state = state)
            }
            // The spacer is skipped after the last vehicle. Empty models leave only the action
            // bar.
            var position = 1
            state.models.forEachIndexed { index, model ->
                addVehicleItem(position, model)
                position += 1 + (if (model.vehicle.isChildContentCollapsed) model.penaltyInformations.size else 0)
                // Append spacer if there are more vehicles.
                if (index != state.models.size - 1) {
                    item(content = ComposableHolder.ItemComposable)
                    position++
                }
            }
        }
    }

    /**
     * Adds composable items for a vehicle along with its expandable penalty information.
     */
    private fun LazyListScope.addVehicleItem(startIndex: Int, model: NorreVioStateModel) {
        item {
            VehicleCard(model.vehicle, state.isSelected) {
                // The current isChildContentCollapsed value goes with the action, and the dispatch
                // happens before the scroll is started.
                eventHandler.dispatch(
                    VehicleListAction.ExpandWindow(
                        model.vehicle.id,
                        model.vehicle.isChildContentCollapsed
                    )
                )
                // The scroll runs in the supplied scope because animateScrollToItem suspends.
                scope.launch {
                    // The target is this vehicle card's position in the lazy list.
                    listState.animateScrollToItem(startIndex)
                }
            }
        }
        // If the vehicle content is expanded, render penalty information.
        if (model.vehicle.isChildContentCollapsed) {
            // Rows are added only while isChildContentCollapsed is true. An empty penalty list
            // adds none.
            val penalties = model.penaltyInformations
            items(
                count = penalties.size,
                contentType = NoKeyProvider
            ) { i ->
                val info = penalties[i]
                // Each row reads penalties[i], so count must stay equal to penalties.size.
                infoRow(
                    modifier = Modifier,
                    name = info.title,
                    value = info.value,
                    url = info.additionalData,
                    navigateTo = {
                        info.additionalData?.let { data ->
                            eventHandler.dispatch(
                                NavigateAction("AdditionalDataInformationScreen?information=" + data.encodeUrlArgument())
                            )
                        }
                    }
                )
            }
        }
    }
}
