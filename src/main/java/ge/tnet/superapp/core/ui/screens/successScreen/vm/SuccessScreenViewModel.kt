/*
 * Builds the success screen state once from navigation arguments. Text arguments are URL-decoded
 * and default to empty, and flowType is chosen by ordinal.
 */
package ge.tnet.superapp.core.ui.screens.successScreen.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import successstate.SuccessScreenState

class SuccessScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
) : SuperViewModel(actionDispatcher) {
    /**
     * flowType indexes FlowType.entries by the stored Int. A missing value falls back to 0, the
     * first entry, and an index outside the entries throws.
     */
    val state = savedStateHandle.run {
        get<String>("analyticsScreenName")?.let { it.decodeUrlArgument() }
        MutableStateFlow(
            SuccessScreenState(
                username = get<String>("username")?.let { it.decodeUrlArgument() }.orEmpty(),
                flowType = FlowType.entries[get<Int>("flowType") ?: 0],
                destination = get<String>("destination")?.let { it.decodeUrlArgument() }.orEmpty(),
                popUpToRoute = get<String>("popUpToRoute")?.let { it.decodeUrlArgument() }.orEmpty(),
                secondaryDestination = get<String>("secondaryDestination")?.let { it.decodeUrlArgument() }.orEmpty(),
            )
        )
    }

}
