package editgroupmapper

import app.navigation.args.EditGroupScreenArgs
import e10.EditGroupScreenState
import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState

/**
 * The edit group screen's first state, from its route's arguments: in the edit modes the group's id,
 * name and image; it is loading until the files come.
 */
fun EditGroupScreenArgs.toEditGroupScreenState(): EditGroupScreenState = EditGroupScreenState(
    uiState = UiState.Loading,
    modeType = modeType,
    groupId = groupId,
    groupName = InputState.Text(text = groupName),
    groupImageId = groupImageId.ifEmpty { null },
)
