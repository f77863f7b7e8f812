/*
 * Renders one upload button per group file, looked up by index in files, and turns its clicks into
 * dispatched actions. Clicking the image opens the upload screen in group-image mode to edit that
 * image. Clicking the file sends an open event, but only while the screen state is not loading.
 * Both handlers clear focus first.
 */
package editgroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.debt.ui.UploadButton
import app.editgroup.events.GroupFilesEvents
import app.lazy.ItemScope
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.upload.UploadLaunchArgs
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.ui.models.UiState
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupFilesModel

internal class GroupFileListItem(
    private val files: List<GroupFilesModel>,
    private val viewModel: EditGroupScreenState,
    private val focusManager: FocusManager,
    private val eventSink: ActionDispatcher
) {

    @Composable
    fun ItemScope.Item(item: Int) {
        // item is an index into files, so it must be below files.size.
        val media = files[item]
        UploadButton(
            model = media.image.url,
            type = media.type,
            isSelected = media.isSelected,
            isMockedDataDisplayed = viewModel.isMockedDataDisplayed,
            onImageClicked = {
                focusManager.clearFocus(true)
                val imageId = media.image.id ?: ""
                eventSink(
                    NavigateAction(
                        destination = UploadLaunchArgs.create(
                            launchPointType = UploadImageLaunchPointType.GROUP_IMAGE,
                            editImageId = imageId
                        )
                    )
                )
            }, onFileClicked = {
                if (viewModel.uiState != UiState.Loading) {
                    // Unlike the image click, this path is skipped while uiState is Loading, and
                    // the id is passed on even when it is null.
                    focusManager.clearFocus(true)
                    eventSink(GroupFilesEvents.FileOpenEvent(media.image.id))
                }
            }
        )
    }
}
