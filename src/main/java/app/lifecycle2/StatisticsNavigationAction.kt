/*
 * Click handler for a petrol item that does nothing unless the screen state is OK. In selection
 * mode it dispatches a selection of the item together with the self-service flag. Otherwise it
 * builds a statistics chart destination from the item id and, when self-service is checked, from
 * the self-service item id as well. It then dispatches a navigation that restores saved state.
 */
package app.lifecycle2

import app.navigation.encodeUrlArgument
import app.petrol.actions.PetrolAction
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.ui.models.UiState
import petrol.state.PetrolAnalyticsScreenState
import petrol.state.PetrolItemStateModel

class StatisticsNavigationAction(
    val state: PetrolAnalyticsScreenState,
    val actionDispatcher: ActionDispatcher, val item: PetrolItemStateModel
) : () -> Unit {
    override fun invoke() {
        if (state.uiState !is UiState.OK) return

        val selfServiceMode = state.selfServiceIsChecked
        val itemSnapshot = item
        val dispatcher = actionDispatcher
        val isSelectionMode = state.isSelectionMode
        if (isSelectionMode) {
            val selectedItemId = itemSnapshot.itemId
            dispatcher.dispatch(PetrolAction.PetrolItemSelected(selectedItemId, selfServiceMode))
            return
        }
        val itemId = itemSnapshot.itemId
        // Stays empty when self-service is unchecked or the item has no self-service entry, so an
        // empty argument is sent.
        var selfServiceItemId = ""
        if (selfServiceMode) {
            selfServiceItemId = (itemSnapshot.selfService?.id).orEmpty()
        }


        // Both ids are URL-encoded so that reserved characters in them cannot break the query
        // string.
        val destination =
            "StatisticChartScreen?petrolItemId=${itemId.encodeUrlArgument()},selfServicePetrolItemId=${selfServiceItemId.encodeUrlArgument()}"
        val route =
            "StatisticChartScreen?petrolItemId={petrolItemId},selfServicePetrolItemId={selfServicePetrolItemId}"
        dispatcher.dispatch(
            NavigateAction(
                destination = destination,
                restoreState = true
            )
        )
    }
}
