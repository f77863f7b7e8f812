/*
 * Draws one row per available status in a wrapping flow layout. A status is marked active when its
 * id appears among the selected statuses, and every row is disabled while the state is loading.
 * Each row's click is wrapped in a StatusClickAction that carries the state, focus manager,
 * dispatcher and that status.
 */
package orderhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import app.ui.action2.ActionDispatcher
import app.theme.sizes.LocalSuperSizes
import app.ui.extensions.parseColor
import widgets.drawIconRow
import ge.tnet.superapp.core.ui.models.UiState
import orderhistory.filter.OrderHistoryFilterState

class StatusChipsContent(private val state: OrderHistoryFilterState, private val viewModel: FocusManager, private val eventHandler: ActionDispatcher) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Content() {
        val modifier: Modifier = Modifier
        FlowRow(
            modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.itemSpacing),
            verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.itemSpacing)
        ) {
            val list = state.statuses
            for (status in list) {
                // Matching is by id, and a null selection list leaves every status inactive. For
                // example, selectedStatuses [2, 5] makes the status with id 5 active and the one
                // with id 3 inactive.
                val isActive = state.selectedStatuses?.firstOrNull { it == status.id } != null
                val isDisabled = state.uiState is UiState.Loading
                val statusTitle = status.title
                // A status without a dot color passes null on instead of a parsed color.
                val mappedColor = status.dotColor?.let { colorHex ->
                    colorHex.parseColor()
                }
                drawIconRow(modifier, statusTitle, mappedColor, isActive, isDisabled, StatusClickAction(state, viewModel, eventHandler, status))
            }
        }
    }

}
