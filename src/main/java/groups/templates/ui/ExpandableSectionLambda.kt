/*
 * Lazy list item that shows the select-all row. The row's enabled flag comes from isSelected, and
 * its click is wired to a ToggleSelectionLambda.
 */
package groups.templates.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.action2.ActionDispatcher
import uistate.GroupsAndTemplatesUiState as GroupsAndTemplatesState

class ExpandableSectionLambda(
    private val state: GroupsAndTemplatesState,
    private val isSelected: Boolean,
    private val eventSink: ActionDispatcher
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A new ToggleSelectionLambda is built on each recomposition from the same state and
        // dispatcher. It dispatches a reset only when state.canSelectAll is true.
        val toggle = ToggleSelectionLambda(
            state = state,
            eventSink = eventSink
        )

        SelectAllRow(
            state = state,
            isSelectAllEnabled = isSelected,
            onSelectAllClick = toggle
        )
    }
}
