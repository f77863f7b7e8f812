/*
 * Deletes a group and, once the server confirms it, refreshes related data and pops two screens by
 * dispatching actions in order.
 */
package m10

import app.dashboard.DashboardAction
import app.navigation.actions2.UpdateMerchantAction
import app.ui.action2.PopBackStackAction
import melsarix.MelsaRixAction
import kotlinx.coroutines.delay
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm.GroupDetailsScreenViewModel

internal suspend fun DeleteGroupCoroutine(model: GroupDetailsScreenViewModel, groupId: String) {
    model.groupsRepository.deleteGroup(groupId)
        .onSuccess { result ->
            if (result.result) {
                if (model.args.openFromSearch){
                    model.actionDispatcher.dispatch(UpdateMerchantAction)
                    delay(300)
                }else
                model.actionDispatcher.dispatch(MelsaRixAction.UpdateMelsaRixData)
                model.actionDispatcher.dispatch(PopBackStackAction)
                model.actionDispatcher.dispatch(PopBackStackAction)
                model.actionDispatcher.dispatch(DashboardAction.UpdateDashboardData(false))
            }
        }
        .onFailure(model::emitError)
}
