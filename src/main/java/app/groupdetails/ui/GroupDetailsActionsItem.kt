/*
 * Composable for the actions row of the group details list. It passes the state's select-all and
 * remove-all flags to SelectAllSection and shows select-all only while mocked data is displayed.
 */
package app.groupdetails.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import groupdetails.GroupDetailsScreenState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.isEnabled

@Composable
fun LazyItemScope.GroupDetailsActionsItem(
    state: GroupDetailsScreenState,
) {
    val templatesList = state.templatesList
    // hasTemplates is true only if at least one template is enabled; an empty list gives false.
    val anyEnabled = templatesList.any { it.isEnabled() }
    val isAllSelected = state.isAllSelected
    val removeAll = state.removeAll
    val isMocked = state.isMockedDataDisplayed
    SelectAllSection(
        isAllSelected = isAllSelected,
        removeAll = removeAll,
        showSelectAll = isMocked,
        hasTemplates = anyEnabled
    )
}
