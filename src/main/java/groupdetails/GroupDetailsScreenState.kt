/*
 * Holds one immutable snapshot of group details: load state, name, a template list with paging
 * flags, selection state and an amount.
 */
package groupdetails

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import java.math.BigDecimal

/**
 * With no arguments it gives the starting state: page 1, more pages assumed, nothing selected,
 * amount zero.
 */
data class GroupDetailsScreenState(
    val uiState: UiState = UiState.OK,
    val groupName: String = "",
    val templatesList: List<GroupDetailsStateModel> = listOf(),
    val canLoadMore: Boolean = true,
    val isLoadingMore: Boolean = false,
    val page: Int = 1,
    val isAllSelected: Boolean = false,
    val selectedTemplates: List<String> = listOf(),
    val removeAll: Boolean = false,
    val canProceed: Boolean = false,
    val isMockedDataDisplayed: Boolean = false,
    val amount: BigDecimal = BigDecimal.ZERO
)
