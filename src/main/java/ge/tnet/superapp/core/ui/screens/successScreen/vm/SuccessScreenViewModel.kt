package ge.tnet.superapp.core.ui.screens.successScreen.vm

import app.ui.action2.ActionDispatcher
import androidx.appcompat.widget.p_2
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
     * The analyticsScreenName value is read and discarded.
     */
    private val state = savedStateHandle.run {
        get<String>("analyticsScreenName")?.let { p_2.w(it) }
        // flowType indexes FlowType.entries, where absent means 0 and an out-of-range index
        // throws. Absent strings become "".
        MutableStateFlow(
            SuccessScreenState(
                username = get<String>("username")?.let { p_2.w(it) }.orEmpty(),
                flowType = FlowType.entries[get<Int>("flowType") ?: 0],
                destination = get<String>("destination")?.let { p_2.w(it) }.orEmpty(),
                popUpToRoute = get<String>("popUpToRoute")?.let { p_2.w(it) }.orEmpty(),
                secondaryDestination = get<String>("secondaryDestination")?.let { p_2.w(it) }.orEmpty(),
            )
        )
    }

}
