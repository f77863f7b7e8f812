/*
 * Keeps the screen's ManageCarTemplateState in one MutableStateFlow and changes it as dispatched
 * actions arrive in onAction. On creation it asks for the file list and, in the three edit modes,
 * launches the item load; both loads run as coroutines that are given this view model. An image
 * arrives as a picker result whose path is stored and sent to the cropper. It is then uploaded by
 * a WorkManager job and returns as an Uploaded result that becomes the selected entry. Input and
 * selection changes end with updateValidationState, and saving launches the create or edit
 * coroutine.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.norreVio.actions.NorreVioAction
import app.norreVio.actions.ImageCropperAction
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import avatar.AvatarUploadResult
import app.norrevio.repository.NorreVioRepository
import norreVio.coroutines.createNorreVioCoroutine
import norreVio.coroutines.editNorreVioCoroutine
import norreVio.coroutines.getFilesCoroutine
import norreVio.coroutines.getVehiclesItemCoroutine
import dispatchers.AddressDispatchers
import app.data.errors.FieldErrorException
import app.core.errors.CompositeException
import filesource.FileSourceType
import ge.tnet.superapp.R
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.core.file.upload.worker.AvatarUploadWorker
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.InputState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioField
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.isInputsValid
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.manageNorreVioInputModel
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehiclesFileModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.args.ManageNorreVioScreenArgs
import uploadimage.UploadImageAction
import state.ManageCarTemplateState
import strings.StringProvider
import templates.repository.TemplatesRepository
import java.util.UUID

/**
 * Within this class, context is used only for WorkManager.getInstance, and
 * coroutineScopeProvider.dispatcher runs every coroutine launched here.
 */
class ManageNorreVioScreenViewModel(
    val context: Context,
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val coroutineScopeProvider: AddressDispatchers,
    val norreVioRepository: NorreVioRepository,
    val templatesRepository: TemplatesRepository,
    val stringProvider: StringProvider
) : SuperViewModel(actionDispatcher) {

    /**
     * A missing "mode" throws while the view model is being built. A missing norreVioId becomes
     * "".
     */
    val navigationArgs: ManageNorreVioScreenArgs =
        ManageNorreVioScreenArgs(
            mode = savedStateHandle.get<ModeType>("mode")
                ?: throw NullPointerException("parcel value not found"),
            norreVioId = savedStateHandle
                .get<String>("norreVioId")
                ?.let { it.decodeUrlArgument() } ?: ""
        )

    /**
     * The state starts in Loading with isLoading true and no selection, so submit is disabled.
     * Nothing in this class sets isLoading again, because onAction changes only uiState.
     */
    val _uiState =
        MutableStateFlow(
            ManageCarTemplateState(
                uiState = UiState.Loading,
                vehicles = List(8) {
                    // Eight predefined placeholders, none selected, all with empty ids and urls.
                    // Since selection matches by image id, these placeholders share a single key.
                    VehiclesFileModel(
                        FileSourceType.PREDEFINED,
                        "#9FD33E",
                        false,
                        ImageModel(
                            "",
                            "",
                            ImageSizeModel(ImageType.SQUARE, 0, 0),
                            null
                        )
                    )
                },
                inputs = manageNorreVioInputModel(
                    "",
                    "",
                    "",
                    "",
                    navigationArgs.mode
                ),
                imageUrl = "",
                selectedImageId = null,
                mode = navigationArgs.mode,
                isSubmitEnabled = false,
                isLoading = true,
            )
        )

    /**
     * GetFilesAction goes through the dispatcher, and onAction launches getFilesCoroutine when it
     * arrives here.
     */
    init {
        actionDispatcher.dispatch(NorreVioAction.GetFilesAction)

        // Only the three edit modes load an existing item; the create modes start from blank
        // inputs.
        if (navigationArgs.mode == ModeType.EDIT ||
            navigationArgs.mode == ModeType.EDIT_FROM_GROUPS_AND_TEMPLATES ||
            navigationArgs.mode == ModeType.EDIT_FROM_SEARCH
        ) {
            // The load is launched, not awaited, so init continues while the item loads.
            viewModelScope.launch(
                coroutineScopeProvider.dispatcher,
                block = { getVehiclesItemCoroutine(this@ManageNorreVioScreenViewModel) }
            )
            // Runs right after the launch without waiting for it, and the call below runs again,
            // so in edit modes validation runs twice in a row.
            updateValidationState()
        }

        // With the initial state, selectedImageId is null, so this leaves isSubmitEnabled false
        // whatever the inputs hold.
        updateValidationState()
    }

    /**
     * Submit is enabled only when every input passes isInputsValid and a non-empty image id is
     * selected. For example, all inputs valid but selectedImageId null gives false.
     */
    fun updateValidationState() {
        // update retries its lambda if the flow changed in the meantime, so the check reads the
        // latest state.
        _uiState.update { state ->
            state.copy(
                isSubmitEnabled = state.inputs
                    .all { model -> model.isInputsValid() } &&
                        !state.selectedImageId.isNullOrEmpty()
            )
        }
    }

    /**
     * Handles a failure by its type. A field error marks the matching input, a composite is
     * unpacked, and anything else sets the error state and shows the incorrect-data snackbar.
     */
    fun handleError(error: Throwable) {

        if (error is FieldErrorException) {

            val state = _uiState.value

            val errorField = error.field

            // An input whose norreVioField.field equals the error's field gets the error message,
            // becomes invalid and gets a trailing icon chosen by field. Every other input keeps
            // its text, message, validity and icon.
            val inputs = state.inputs.map { input ->
                input.copy(
                    value = InputState.Text(
                        text = input.value.text,
                        errorMessage = if (errorField == input.norreVioField.field) {
                            error.message
                        } else {
                            input.value.errorMessage
                        }
                    ),
                    isValid = input.isValid.takeIf { errorField != input.norreVioField.field } ?: false,
                    showTrailingIcon = if (errorField == input.norreVioField.field) {
                        // For a matched input the icon shows only for title, personal_number,
                        // vehicle_number and passport_number. Any other matched field hides it.
                        when (errorField) {
                            ResponseError.ErrorField.title
                            -> true

                            ResponseError.ErrorField.personal_number,
                            ResponseError.ErrorField.vehicle_number,
                            ResponseError.ErrorField.passport_number
                                -> true

                            else -> false
                        }
                    } else {
                        input.showTrailingIcon
                    }
                )
            }

            // uiState stores the exception itself, alongside the rebuilt inputs.
            _uiState.update {
                it.copy(
                    uiState = UiState.Error(error),
                    inputs = inputs
                )
            }

            // The unknown field also triggers the incorrect-data snackbar; other field errors show
            // only the input message.
            if (errorField == ResponseError.ErrorField.unknown) {
                showIncorrectCarDataError()
            }

        } else if (error is CompositeException) {
            // Each inner exception passes through this method again, so nested composites are
            // unpacked too. Every non-field inner error dispatches its own snackbar, so with two
            // such errors the snackbar goes out twice and uiState ends with the last one.
            error.exceptions.forEach { handleError(it) }
        } else {

            // Any other error leaves the inputs untouched, stores the exception in uiState and
            // shows the incorrect-data snackbar.
            _uiState.update {
                it.copy(
                    uiState = UiState.Error(error)
                )
            }

            showIncorrectCarDataError()
        }

    }

    /**
     * CREATE and CREATE_FROM_GROUPS_AND_TEMPLATES count as create. Every other mode gets the edit
     * message and a null description.
     */
    fun showSuccessSnackBar() {
        val isCreateMode = _uiState.value.mode == ModeType.CREATE ||
                _uiState.value.mode == ModeType.CREATE_FROM_GROUPS_AND_TEMPLATES

        showSnackBar(
            message = if (!isCreateMode) {
                stringProvider.getString(R.string.manage_car_template_screen_edit_car_template_success_title)
            } else {
                stringProvider.getString(R.string.manage_car_template_screen_create_car_template_success_title)
            },
            title = if (!isCreateMode) {
                null
            } else {
                stringProvider.getString(R.string.manage_car_template_screen_create_car_template_success_desc)
            },
            alertSnackBarType = AlertSnackBarType.SUCCESS
        )
    }

    fun showIncorrectCarDataError() {
        showSnackBar(
            message = stringProvider.getString(R.string.manage_car_template_incorrect_car_data_error_message),
            title = stringProvider.getString(R.string.manage_car_template_incorrect_car_data_error_desc),
            alertSnackBarType = AlertSnackBarType.ERROR
        )
    }

    /**
     * message becomes the action's title, and the nullable title becomes its description.
     */
    fun showSnackBar(
        message: String,
        title: String?,
        alertSnackBarType: AlertSnackBarType
    ) {

        actionDispatcher.dispatch(
            NorreVioAction.ShowAlertSnackBarAction(
                title = message,
                description = title,
                icon = when (alertSnackBarType) {
                    // Only ERROR gets the alert icon; SUCCESS and any other type get the done
                    // icon.
                    AlertSnackBarType.ERROR -> R.drawable.ic_alert
                    else -> R.drawable.ic_done
                },
                type = alertSnackBarType
            )
        )
    }

    /**
     * Returning null consumes the action, and returning it passes it on. The action is passed on
     * for Uploaded and OnResult from other launch points and for any action type not listed.
     */
    override fun onAction(action: Action): Action? {
        when (action) {

            is AvatarUploadResult.Uploaded -> {
                // Results for other launch points go back out unchanged.
                if (action.launchPoint == UploadImageLaunchPointType.CAR_TEMPLATE_IMAGE) {
                    val state = _uiState.value
                    // Every entry is deselected first, so the new upload is the only selected one.
                    val norreVioVehicles = state.vehicles.map { vehicle ->
                        if (vehicle.isSelected) {
                            vehicle.copy(
                                isSelected = false
                            )
                        } else {
                            vehicle
                        }
                    }
                    // The upload entry takes its id from the result's uuid and its url from
                    // imageUrl, which OnResult stored before the cropper opened. The entry starts
                    // selected.
                    val updatedVehicles = listOf(
                        VehiclesFileModel(
                            FileSourceType.UPLOADED,
                            null,
                            true,
                            ImageModel(
                                action.uuid,
                                state.imageUrl,
                                ImageSizeModel(ImageType.SQUARE, 0, 0),
                                null
                            )
                        )
                    )

                    // A previous upload is replaced by the new one
                    val vehicles = if (state.vehicles.any { it.type == FileSourceType.UPLOADED }) {
                        // With eight predefined entries the list grows to nine, the upload last
                        // and selected. An earlier UPLOADED entry (the saved one comes first) is
                        // dropped, so the count stays the same.
                        norreVioVehicles.filterNot { it.type == FileSourceType.UPLOADED } + updatedVehicles
                    } else norreVioVehicles + updatedVehicles

                    // selectedImageId follows the uuid, so the validation below sees the new
                    // image.
                    _uiState.update {
                        it.copy(
                            uiState = UiState.OK,
                            vehicles = vehicles,
                            selectedImageId = action.uuid
                        )
                    }
                    updateValidationState()
                } else {
                    return action
                }
            }

            is NorreVioAction.GetFilesAction -> {
                // The load runs in viewModelScope on the provided dispatcher.
                viewModelScope.launch(
                    coroutineScopeProvider.dispatcher,
                    block = { getFilesCoroutine(this@ManageNorreVioScreenViewModel) }
                )
            }

            is UploadImageAction.OnResult -> {
                // The path is stored first so a later Uploaded result can use it as the entry's
                // url; then the same path opens the cropper.
                if (action.launchPoint == UploadImageLaunchPointType.CAR_TEMPLATE_IMAGE) {
                    _uiState.update {
                        it.copy(
                            imageUrl = action.imagePath ?: ""
                        )
                    }
                    actionDispatcher.dispatch(
                        ImageCropperAction.OpenImageCropperAction(action.imagePath ?: "")
                    )
                } else {
                    return action
                }
            }

            is NorreVioAction.SelectNorreVioImageAction -> {
                // Every entry whose image id equals the chosen id is marked selected, and all
                // others are deselected, including any uploaded entry.
                val vehicles = _uiState.value.vehicles.map { vehicle ->
                    vehicle.copy(
                        isSelected = vehicle.image.id == action.selectedFile
                    )
                }
                _uiState.update {
                    it.copy(
                        uiState = UiState.OK,
                        vehicles = vehicles,
                        selectedImageId = action.selectedFile
                    )
                }
                updateValidationState()
            }

            is NorreVioAction.RemoveUploadedImageAction -> {
                // The uploaded entry is dropped. action.imageId only decides whether the selection is
                // cleared.
                _uiState.update { state ->
                    state.copy(
                        uiState = UiState.OK,
                        vehicles = state.vehicles.filterNot { it.type == FileSourceType.UPLOADED },
                        imageUrl = "",
                        selectedImageId = if (action.imageId == state.selectedImageId) {
                            // The selection is cleared only when the removed id is the selected
                            // one. For example, with selection p1 and removed id u1, the selection
                            // stays p1 while the uploaded entry is still dropped.
                            null
                        } else {
                            state.selectedImageId
                        }
                    )
                }
                // Runs after the update so that a cleared selection disables submit.
                updateValidationState()
            }

            is NorreVioAction.UploadImageAction -> {
                // The username is read by position from inputs[2], so this depends on the order
                // manageNorreVioInputModel gives the inputs. With fewer than three inputs, it
                // throws IndexOutOfBoundsException.
                val inputData = workDataOf(
                    "file_url" to action.uri.toString(),
                    "username" to _uiState.value.inputs[2].value.text,
                    "file_type" to "vehicle_images",
                    "launch_point" to "CAR_TEMPLATE_IMAGE"
                )
                val request = OneTimeWorkRequestBuilder<AvatarUploadWorker>()
                    .setInputData(inputData)
                    .build()
                // Each request gets a fresh random unique name, so KEEP finds no earlier work
                // under it and every action enqueues its own upload.
                WorkManager.getInstance(context)
                    .beginUniqueWork(UUID.randomUUID().toString(), ExistingWorkPolicy.KEEP, request)
                    .enqueue()
            }

            is NorreVioAction.InputChangedAction -> {
                // The edited input gets the new text and loses its error. It counts as valid when
                // the text is non-empty and shows a trailing icon unless it is PERSONAL_NUMBER or
                // TITLE; for example, clearing a field marks it invalid.
                val text = action.text
                _uiState.update { state ->
                    state.copy(
                        uiState = UiState.OK,
                        inputs = state.inputs.map { model ->
                            if (model.norreVioField == action.field) {
                                model.copy(
                                    value = InputState.Text(text = text, errorMessage = null),
                                    isValid = text.isNotEmpty(),
                                    showTrailingIcon = when (model.norreVioField) {
                                        ManageNorreVioField.PERSONAL_NUMBER,
                                        ManageNorreVioField.TITLE -> false

                                        else -> true
                                    }
                                )
                            } else {
                                model
                            }
                        }
                    )
                }
                updateValidationState()
            }

            is NorreVioAction.SaveNorreVioAction -> {
                // Only uiState turns to Loading; isLoading is not touched here.
                _uiState.update {
                    it.copy(
                        uiState = UiState.Loading
                    )
                }
                val mode = navigationArgs.mode
                // Any mode other than the two create modes takes the edit path, including every
                // edit variant.
                if (mode != ModeType.CREATE && mode != ModeType.CREATE_FROM_GROUPS_AND_TEMPLATES) {
                    viewModelScope.launch(
                        coroutineScopeProvider.dispatcher,
                        block = { editNorreVioCoroutine(this@ManageNorreVioScreenViewModel) }
                    )
                } else {
                    viewModelScope.launch(
                        coroutineScopeProvider.dispatcher,
                        block = { createNorreVioCoroutine(this@ManageNorreVioScreenViewModel) }
                    )
                }
            }

            else -> return action

        }

        // Every handled branch ends here, marking the action as consumed.
        return null
    }
}
