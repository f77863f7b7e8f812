/*
 * Immutable state for the group edit screen, holding load status, create or edit mode, the group's
 * name, image and files, and flags for the snackbar, proceeding and mock data; the defaults
 * describe creating a new group.
 */
package e10

import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupFilesModel

data class EditGroupScreenState(
    val uiState: UiState = UiState.OK,
    val modeType: GroupsModeType = GroupsModeType.CREATE,
    val groupId: String = "",
    val groupFiles: List<GroupFilesModel> = emptyList<GroupFilesModel>(),
    val groupName: InputState.Text = InputState.Text(),
    val groupImageId: String? = null,
    val imagePath: String = "",
    val showAlertSnackBar: Boolean = false,
    val canProceed: Boolean = false,
    val isMockedDataDisplayed: Boolean = false
)
