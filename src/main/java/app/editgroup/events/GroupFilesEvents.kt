package app.editgroup.events

import android.net.Uri
import app.ui.action2.Action

/**
 * The create and edit group screen's events, each handled by EditGroupScreenViewModel: the files
 * load, the name input, a cover or uploaded image chosen, removed or picked, and submitting.
 */
sealed class GroupFilesEvents(id: String) : Action(id) {
    object Load : GroupFilesEvents("Load")
    data class NameChanged(val groupName: String) : GroupFilesEvents("NameChanged")
    data class FileOpenEvent(val groupImageId: String?) : GroupFilesEvents("FileOpenEvent")
    object RemoveImage : GroupFilesEvents("RemoveImage")
    object Submit : GroupFilesEvents("Submit")
    data class UploadImage(val pickedPhoto: Uri) : GroupFilesEvents("UploadImage")
    object ImagePickerEvent : GroupFilesEvents("ImagePickerEvent")
}
