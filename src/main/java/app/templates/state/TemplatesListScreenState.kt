/*
 * Holds one immutable snapshot of the templates list screen: its load status and mode, the fetched
 * templates with paging flags, the user's selection, and the group those templates belong to.
 * Because it is a data class, each change produces a new copy rather than altering this one.
 */
package app.templates.state

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel

data class TemplatesListScreenState(
    val uiState: UiState,
    val modeType: TemplatesListModeType,
    val templatesList: List<TemplatesListStateModel>,
    val canLoadMore: Boolean,
    val isLoadingMore: Boolean,
    val page: Int,
    val isMockedDataDisplayed: Boolean,
    val showAlertSnackBar: Boolean,
    val selectedTemplatesIdsList: List<String>,
    val selectedTemplates: List<TemplatesListStateModel>,
    val groupId: String,
    val groupTitle: String,
    val groupImageId: String,
    /** Set once the group is saved with the chosen templates (TemplatesListScreenViewModel's GroupUpdater). */
    val isGroupUpdated: Boolean = false,
)
