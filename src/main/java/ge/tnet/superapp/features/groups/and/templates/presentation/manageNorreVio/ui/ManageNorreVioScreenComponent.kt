/*
 * Shows the car template form from the view model's state and turns every tap and keystroke into
 * an action on the view model's dispatcher. The view model answers by changing that state, which
 * recomposes the form. A local photo path that the upload flow puts in the state comes back here
 * and goes through the crop screen. The cropped image then goes back to the view model as an
 * upload. The snack bar composable registers an interceptor that shows the view model's alerts in
 * the alert colour.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.action.addInterceptor
import app.debt.ui.LabeledTextField
import app.navigation.args.buildRoute
import app.norreVio.actions.NorreVioAction
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.NavigateAction
import coil.compose.AsyncImage
import components.showTopAppBar
import features.norreVio.ui.ContentWrapper
import features.norreVio.ui.InputChangeHandler
import features.norreVio.ui.alertSnackBarCoroutine
import filesource.FileSourceType
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.vm.ManageNorreVioScreenViewModel
import java.io.File
import kotlinx.coroutines.launch
import ui.crop.CropImageContract

/**
 * The car template form (route ManageNorreVioScreen): the four inputs of the view model's state
 * in their order, the car pictures to choose from with the upload tile first, and the save button,
 * enabled by the view model's validation. A picked photo (its path in imageUrl) is cropped, then
 * uploaded through the view model.
 */
@Composable
fun ManageNorreVioScreenComponent() {
    // Hilt's view model for the current owner, so the same instance and state outlive
    // recomposition.
    val viewModel = hiltViewModel<ManageNorreVioScreenViewModel>()
    // Every change of the state flow recomposes the form; the form only reads it, and all changes
    // go through the dispatcher.
    val state by viewModel._uiState.collectAsState()
    val dispatcher = viewModel.actionDispatcher
    val focusManager = LocalFocusManager.current
    // Both create modes label the button Create; any other mode labels it Save.
    val isCreate = state.mode == ModeType.CREATE || state.mode == ModeType.CREATE_FROM_GROUPS_AND_TEMPLATES

    // Registered unconditionally during composition so the effect below can launch it. A cancelled
    // crop returns null and dispatches nothing; a cropped image's Uri goes to the view model as an
    // upload.
    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { uri ->
        uri?.let { dispatcher.dispatch(NorreVioAction.UploadImageAction(uri = it)) }
    }
    // A new picked path opens the cropper once; an empty path has nothing to crop.
    LaunchedEffect(state.imageUrl) {
        // Only a local file path is cropped: a value starting with http, a web address, is
        // skipped, so a remote picture never opens the cropper.
        if (state.imageUrl.isNotEmpty() && !state.imageUrl.startsWith("http")) {
            cropLauncher.launch(Uri.fromFile(File(state.imageUrl)))
        }
    }

    ContentWrapper()
    Column(modifier = Modifier.fillMaxSize()) {
        showTopAppBar(title = stringResource(R.string.car_template_details_manage_template_button))
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // One text field per input model, in the state's order. A field shows as an error
            // while its value has an error message. Typing into an input that is not enabled is
            // dropped, so its value stays as the view model set it.
            items(state.inputs) { model ->
                LabeledTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(model.labelStringResId),
                    value = model.value.text,
                    isError = model.value.errorMessage != null,
                    trailingIcon = { features.norreVio.ui.TrailingIconContent(model, dispatcher) },
                    onTextChanged = { if (model.isEnabled) InputChangeHandler(dispatcher, model)(it) },
                )
            }
            item {
                // The upload tile first, then every car picture in the state, each a 64 dp square.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    item {
                        Box(
                            modifier = Modifier.size(64.dp).clickable {
                                // Focus is cleared first, so an input being edited gives up focus
                                // before the screen changes.
                                focusManager.clearFocus()
                                // Opens the upload route built for the car template image launch
                                // point.
                                dispatcher.dispatch(NavigateAction(buildRoute(false, UploadImageLaunchPointType.CAR_TEMPLATE_IMAGE)))
                            },
                            contentAlignment = Alignment.Center,
                        ) { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.car_template_details_upload_photo_title)) }
                    }
                    items(state.vehicles) { file ->
                        val shape = RoundedCornerShape(8.dp)
                        // A selected picture gets a 2 dp border in the primary text colour.
                        AsyncImage(
                            model = file.image.url,
                            contentDescription = file.image.id,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.size(64.dp).clip(shape)
                                .border(if (file.isSelected) 2.dp else 0.dp, LocalSuperColors.current.text.primary, shape)
                                .clickable {
                                    focusManager.clearFocus()
                                    // A tap on an uploaded picture that is already selected
                                    // removes that upload. A tap on any other picture, or on an
                                    // uploaded one that is not selected, asks the view model to
                                    // select it.
                                    if (file.type == FileSourceType.UPLOADED && file.isSelected) {
                                        dispatcher.dispatch(NorreVioAction.RemoveUploadedImageAction(file.image.id.orEmpty()))
                                    } else {
                                        dispatcher.dispatch(NorreVioAction.SelectNorreVioImageAction(file.image.id))
                                    }
                                },
                        )
                    }
                }
            }
            item {
                Text(
                    text = stringResource(R.string.manage_car_template_screen_choose_image_text),
                    color = LocalSuperColors.current.text.secondary,
                    style = LocalSuperTypography.current.caption,
                )
            }
        }
        // Save stays disabled while the view model's validation fails and while the state is
        // Loading, so this button can't send a second save while one is loading.
        Button(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = state.isSubmitEnabled && state.uiState !is UiState.Loading,
            onClick = {
                focusManager.clearFocus()
                dispatcher.dispatch(NorreVioAction.SaveNorreVioAction)
            },
        ) { Text(stringResource(if (isCreate) R.string.button_create else R.string.button_save)) }
    }
}

/**
 * While the form shows, hands the view model's snack bars (its ShowAlertSnackBarAction) to the app's
 * snack bar host.
 */
@Composable
fun DisplayAlertSnackBarContent() {
    val dispatcher = LocalActionDispatcher.current
    val scope = rememberCoroutineScope()
    val color = LocalSuperColors.current.background.alert
    // Each ShowAlertSnackBarAction is handed to a coroutine in this composition's scope, which is
    // cancelled when the composable leaves. The colour used is the one read at composition.
    addInterceptor<NorreVioAction.ShowAlertSnackBarAction> { action ->
        scope.launch { alertSnackBarCoroutine(dispatcher, action, color) }
    }
}
