/*
 * Drives the screen that creates or edits a group. It reads navigation arguments into one
 * MutableStateFlow and turns UI events into state changes. Load, create and edit run on the
 * default dispatcher, and any throwable they raise goes to handleError. Choosing an image is a
 * chain of events: UploadImage enqueues an AvatarUploadWorker, UploadImageAction.OnResult stores
 * the local path, and AvatarUploadResult.Uploaded adds the uploaded entry at the front and selects
 * its id. Each change to the name or the selected image is followed by updateSubmitState, which
 * keeps canProceed in step.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import avatar.AvatarUploadResult
import dispatchers.AddressDispatchers
import app.editgroup.events.GroupFilesEvents
import app.navigation.args.EditGroupScreenArgs
import app.editgroup.coroutines.createGroup
import app.editgroup.coroutines.editGroup
import app.editgroup.coroutines.getGroupFiles
import app.editgroup.coroutines.openImageOptionMenu
import editgroupmapper.toEditGroupScreenState
import filesource.FileSourceType
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.file.upload.worker.AvatarUploadWorker
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupFilesModel
import app.groups.repository.GroupsRepository
import app.payment.exception.ValidationException as GroupNameValidationException
import navigation.IntentNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.actions2.OpenSettingsAction
import uploadimage.UploadImageAction

class EditGroupScreenViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val dispatchers: AddressDispatchers,
    private val intentNavigation: IntentNavigation,
    internal val repository: GroupsRepository
) : SuperViewModel(actionDispatcher) {

    /**
     * Only modeType is required, and a missing value throws when the view model is built. Every
     * other argument is URL-decoded and falls back to an empty string or an empty array.
     */
    internal val args = EditGroupScreenArgs(
        savedStateHandle.get<GroupsModeType>("modeType")
            ?: throw NullPointerException("parcel value not found"),
        savedStateHandle.get<String>("groupName")?.let { it.decodeUrlArgument() } ?: "",
        savedStateHandle.get<String>("groupId")?.let { it.decodeUrlArgument() } ?: "",
        savedStateHandle.get<String>("groupImageId")?.let { it.decodeUrlArgument() } ?: "",
        savedStateHandle.get<Array<String>>("templatesList")?.map { it.decodeUrlArgument() }?.toTypedArray()
            ?: emptyArray()
    )

    /**
     * Single state for the screen, seeded from the arguments. Branches change it only through
     * update, so writes from the background coroutines and the main thread are applied atomically.
     */
    val state = MutableStateFlow(args.toEditGroupScreenState())

    /**
     * Asks for the file list through the Load event. It then computes canProceed from the initial
     * arguments, so a name and image passed in by navigation can enable submit at once.
     */
    init {
        actionDispatcher(GroupFilesEvents.Load)
        updateSubmitState()
    }

    /**
     * Must run after any change to the name or the selected image, because canProceed is never
     * recomputed elsewhere.
     */
    private fun updateSubmitState() {
        state.update {
            // Both conditions are needed: for example, name "Home" with groupImageId null gives
            // false, and name "" with id "42" also gives false.
            it.copy(canProceed = it.groupName.text.isNotEmpty() && it.groupImageId != null)
        }
    }

    /**
     * Returns null when the action is handled here and returns the action itself when it is not,
     * so other handlers can take it.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is GroupFilesEvents.Load -> {
                // Loading runs off the main thread, and a failure lands in the state as an error
                // rather than crashing the scope.
                viewModelScope.launch(dispatchers.default) {
                    try {
                        getGroupFiles()
                    } catch (t: Throwable) {
                        handleError(this@EditGroupScreenViewModel, t)
                    }
                }
                // This runs right after the launch, not after getGroupFiles finishes.
                updateSubmitState()
            }

            is GroupFilesEvents.NameChanged -> {
                // Editing the name clears any earlier validation message shown under the field.
                state.update {
                    it.copy(
                        groupName = it.groupName.copy(
                            text = action.groupName,
                            errorMessage = null
                        )
                    )
                }

                updateSubmitState()
            }

            is GroupFilesEvents.FileOpenEvent -> {
                state.update {
                    it.copy(groupImageId = action.groupImageId)
                }
                // Marks only the file whose image id matches. For example, picking "b" from
                // [a(selected), b] gives [a(false), b(true)]. If no id matches, every file is
                // deselected while groupImageId still holds the new value.
                state.update {
                    it.copy(
                        groupFiles = it.groupFiles.map { f ->
                            if (f.image.id == action.groupImageId) {
                                f.copy(isSelected = true)
                            } else {
                                f.copy(isSelected = false)
                            }
                        })
                }
                updateSubmitState()
            }

            is GroupFilesEvents.RemoveImage -> {
                state.update {
                    // Clears both the selected id and the stored local path, so canProceed turns
                    // false until another image is chosen.
                    it.copy(groupFiles = it.groupFiles.drop(1), groupImageId = null, imagePath = "")
                }
                updateSubmitState()
            }

            is GroupFilesEvents.Submit -> {
                // Both create modes call createGroup and both edit modes call editGroup. Any other
                // mode ignores Submit.
                when (state.value.modeType) {
                    GroupsModeType.CREATE -> {
                        viewModelScope.launch(dispatchers.default) {
                            try {
                                createGroup()
                            } catch (t: Throwable) {
                                handleError(this@EditGroupScreenViewModel, t)
                            }
                        }
                    }

                    GroupsModeType.CREATE_WITH_TEMPLATE -> {
                        viewModelScope.launch(dispatchers.default) {
                            try {
                                createGroup()
                            } catch (t: Throwable) {
                                handleError(this@EditGroupScreenViewModel, t)
                            }
                        }
                    }

                    GroupsModeType.EDIT, GroupsModeType.EDIT_FROM_SEARCH -> {
                        viewModelScope.launch(dispatchers.default) {
                            try {
                                editGroup()
                            } catch (t: Throwable) {
                                handleError(this@EditGroupScreenViewModel, t)
                            }
                        }
                    }

                    else -> {}
                }
            }

            is UploadImageAction.OnResult -> {
                // Only results from the group image launch point are handled here. A null path is
                // stored as an empty string.
                if (action.launchPoint == UploadImageLaunchPointType.GROUP_IMAGE) {
                    state.update { it.copy(imagePath = action.imagePath ?: "") }
                } else return action
            }

            is AvatarUploadResult.Uploaded -> {
                if (action.launchPoint == UploadImageLaunchPointType.GROUP_IMAGE) {
                    val imageId = action.uuid
                    state.update {
                        // Deselects the current choice so that the new upload is the only selected
                        // entry.
                        val groupFiles =
                            it.groupFiles.map { f -> if (f.isSelected) f.copy(isSelected = false) else f }

                        // The url is the local path saved by the OnResult branch, so that result
                        // has to arrive before this one for the entry to show the picked image.
                        // The width and height are left at 0.
                        val newModel =
                            GroupFilesModel(
                                type = FileSourceType.UPLOADED,
                                backgroundColor = null,
                                isSelected = true,
                                image = ImageModel(
                                    id = imageId,
                                    url = it.imagePath,
                                    size = ImageSizeModel(type = ImageType.SQUARE, width = 0, height = 0),
                                    galleryType = null
                                )
                            )

                        // A previously uploaded image is replaced by the new one
                        val newState =
                            if (it.groupFiles.firstOrNull()?.type == FileSourceType.UPLOADED) {
                                // An uploaded entry is always kept first, so only the first entry
                                // is checked; an empty list has nothing to replace.
                                groupFiles.drop(1)
                            } else groupFiles

                        // The new entry always goes first. For example, [UPLOADED old, PRESET p]
                        // becomes [UPLOADED new, PRESET p], and [PRESET p] becomes [UPLOADED new,
                        // PRESET p].
                        it.copy(groupFiles = listOf(newModel) + newState, groupImageId = imageId)
                    }

                    updateSubmitState()
                } else return action
            }

            is GroupFilesEvents.UploadImage -> {

                // These keys make up the worker's input Data. "GROUP_IMAGE" matches the name of
                // the enum constant that the result branches check.
                val params = mutableMapOf<String, Any>()

                params["file_url"] = action.pickedPhoto.toString()
                params["username"] = state.value.groupName.text
                params["file_type"] = "payment_group_images"
                params["launch_point"] = "GROUP_IMAGE"

                val work = OneTimeWorkRequestBuilder<AvatarUploadWorker>().setInputData(
                    Data.Builder().putAll(params).build()
                ).build()

                // The unique name is a fresh random UUID each time, so no earlier chain shares it
                // and each pick enqueues its own upload.
                val workContinuation = WorkManager.getInstance(context).beginUniqueWork(
                    java.util.UUID.randomUUID().toString(),
                    ExistingWorkPolicy.REPLACE,
                    listOf(work)
                )
                workContinuation.enqueue()
            }

            is OpenSettingsAction -> {
                intentNavigation.openAppSettings()
            }

            is GroupFilesEvents.ImagePickerEvent -> {
                // Opening the option menu is launched without a try/catch, unlike Load and Submit.
                viewModelScope.launch(dispatchers.default) {
                    openImageOptionMenu()
                }
            }

            else -> return action
        }
        return null
    }

    companion object {
        /**
         * Takes the view model explicitly so code outside the instance can report failures. It
         * sets the error UI state and shows the throwable's message under the name field.
         */
        internal fun handleError(model: EditGroupScreenViewModel, t: Throwable) {
            model.state.update {
                it.copy(
                    uiState = UiState.Error(t),
                    groupName = it.groupName.copy(
                        errorMessage = if (t is GroupNameValidationException) t.message else t.message
                    )
                )
            }
        }
    }
}
