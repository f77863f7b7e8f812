/*
 * Renders the create/edit group sheet from an EditGroupScreenState and reports every user input as
 * a GroupFilesEvent through the dispatcher taken from LocalEventDispatcher.
 * EditGroupScreenComponent wraps ChooseGroupComponent in a bottom sheet, and ChooseGroupComponent
 * places a name field above ChooseGroupVisualComponent's image row. Adding an image first checks
 * the camera permission and then sends ImagePickerEvent. When the state later carries a non-empty
 * imagePath, the cropper opens on that file and its result comes back as UploadImage. Error and
 * success snackbars are sent as actions from effects keyed on uiState.
 */
package editgroup

import app.ui.action2.ShowAlertSnackBarAction
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.BottomSheetLayoutComponent
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import ui.crop.CropImageContract
import app.ui.DottedLine
import app.editgroup.events.GroupFilesEvents
import e10.EditGroupScreenState
import app.data.errors.ErrorMessageException
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import ge.tnet.superapp.core.ui.models.UiState
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupFilesModel
import app.debt.ui.LabeledTextField
import java.io.File
import java.util.concurrent.CancellationException
import app.ui.action2.LocalEventDispatcher
import app.ui.extensions.loadingPlaceholder
import app.ui.action2.CommandAction
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
/**
 * Name field with its caption, followed by a fixed-height strip for the image row.
 */
@Composable
public fun ChooseGroupComponent(state: EditGroupScreenState) {
  val eventDispatcher = LocalEventDispatcher.current
  Column {
    Column(modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.horizontal)) {
      // The field is controlled: it shows state.groupName.text, so typed text appears only after
      // NameChanged updates the state. The error look is on exactly while groupName.errorMessage
      // is non-null.
      LabeledTextField(modifier = Modifier.fillMaxWidth().loadingPlaceholder(
          isLoading = state.uiState is UiState.Loading,
          shape = RoundedCornerShape(LocalSuperImages.current.radius.input)),
          label = stringResource(R.string.create_group_screen_groups_name_input_label),
          value = state.groupName.text, isError = state.groupName.errorMessage != null,
          trailingIcon = {
            if (state.groupName.errorMessage != null) {
              // The info icon is only present while the name has an error. Clicking it builds a
              // NameAlreadyExistsDialogAction from the dispatcher and state and invokes it at
              // once. The null indication removes the click ripple.
              Icon(painter = painterResource(R.drawable.ic_info_small), contentDescription = null,
                  modifier = Modifier.clickable(
                      interactionSource = remember { MutableInteractionSource() },
                      indication = null) {
                    NameAlreadyExistsDialogAction(eventDispatcher, state)()
                  }, tint = LocalSuperColors.current.status.info)
            }
          }, onTextChanged = { text ->
            eventDispatcher.sendEvent(GroupFilesEvents.NameChanged(text))
          })
      Text(text = stringResource(R.string.create_group_screen_choose_groups_icon), modifier =
          Modifier.padding(top = LocalSuperImages.current.spacing.small), color =
          LocalSuperColors.current.text.secondary, style = LocalSuperTypography.current.caption)
    }
    // The 76.dp height matches the 76.dp tiles in the row, so the row neither clips nor adds extra
    // space.
    Box(modifier = Modifier.height(76.dp)) {
      ChooseGroupVisualComponent(state, state.groupFiles)
    }
  }
}

/**
 * Horizontal row with an add tile followed by one tile per group file, plus the launchers that
 * drive the camera permission and crop flow.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
public fun ChooseGroupVisualComponent(state: EditGroupScreenState,
    groupFiles: List<GroupFilesModel>) {
  val eventDispatcher = LocalEventDispatcher.current
  val focusManager = LocalFocusManager.current
  // A null result, such as a cancelled crop, sends nothing; only a returned uri becomes an
  // UploadImage event.
  val headPhotoImagePickerLauncher = rememberLauncherForActivityResult(
      contract = CropImageContract(),
      onResult = { uri ->
        uri?.let {
          eventDispatcher.sendEvent(GroupFilesEvents.UploadImage(pickedPhoto = it))
        }
      },)
  // A denied permission sends nothing, so the user must tap the add tile again to retry.
  val requestPermissionLauncher = rememberPermissionState(
      "android.permission.CAMERA",
      onPermissionResult = { isGranted ->
        if (isGranted) {
          eventDispatcher.sendEvent(GroupFilesEvents.ImagePickerEvent)
        }
      },)
  // A non-empty image path opens the cropper for that file.
  LaunchedEffect(state.imagePath) {
    // The effect restarts only when imagePath changes, so recompositions with the same path do not
    // relaunch the cropper. An empty path launches nothing.
    if (state.imagePath.isNotEmpty()) {
      val uri = Uri.fromFile(File(state.imagePath))
      headPhotoImagePickerLauncher.launch(uri)
    }
  }
  LazyRow(modifier = Modifier.fillMaxWidth().padding(top = LocalSuperImages.current.spacing.medium),
      contentPadding = PaddingValues(horizontal = LocalSuperImages.current.spacing.horizontal),
      horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.itemGap),
      verticalAlignment = Alignment.CenterVertically) {
    // The add tile is always the first item, ahead of the images.
    item {
      Box(modifier = Modifier.size(76.dp).clickable {
        // Clearing focus ends editing of the name field before the picker or permission dialog
        // appears.
        focusManager.clearFocus()
        // With the permission already granted, the picker event is sent directly. Otherwise the
        // request is launched, and the permission callback above sends the same event if access is
        // granted.
        if (requestPermissionLauncher.status.isGranted) {
          eventDispatcher.sendEvent(GroupFilesEvents.ImagePickerEvent)
        } else {
          requestPermissionLauncher.launchPermissionRequest()
        }
      }, contentAlignment = Alignment.Center) {
        Icon(imageVector = Icons.Filled.Add, contentDescription = null)
      }
    }
    // Tiles appear in the order of groupFiles, and each click sends that file's image id in a
    // FileOpenEvent.
    items(groupFiles) { item ->
      AsyncImage(model = item.image, contentDescription = null,
          contentScale = ContentScale.Crop, modifier = Modifier.size(76.dp)
              .clip(RoundedCornerShape(LocalSuperImages.current.radius.input)).clickable {
                focusManager.clearFocus()
                eventDispatcher.sendEvent(GroupFilesEvents.FileOpenEvent(item.image.id))
              })
    }
  }
}

/**
 * Bottom sheet with a mode-dependent title and button, plus snackbar side effects for errors and
 * for a successful save.
 */
@Composable
public fun EditGroupScreenComponent(state: EditGroupScreenState) {
  val eventDispatcher = LocalEventDispatcher.current
  // The when is used as a value, so it must cover every GroupsModeType. Both create modes share
  // one title and both edit modes share the other.
  val groupName = when (state.modeType) {
    GroupsModeType.CREATE -> stringResource(R.string.create_group_screen_title)
    GroupsModeType.CREATE_WITH_TEMPLATE -> stringResource(R.string.create_group_screen_title)
    GroupsModeType.EDIT -> stringResource(R.string.create_group_screen_edit_group)
    GroupsModeType.EDIT_FROM_SEARCH ->
        stringResource(R.string.create_group_screen_edit_group)
  }
  val uiState = state.uiState
  // Loading shows the sheet's spinner only when no mocked data is displayed. For example, Loading
  // with isMockedDataDisplayed true gives false.
  val isLoading = uiState is UiState.Loading && !state.isMockedDataDisplayed
  BottomSheetLayoutComponent(title = groupName, isLoading = isLoading, contentPadding =
      PaddingValues(all = 0.dp),
      primaryButton = CommandAction(stringResource(when (state.modeType) {
    GroupsModeType.CREATE -> R.string.button_create
    GroupsModeType.CREATE_WITH_TEMPLATE -> R.string.button_create
    else -> R.string.button_save
  }), state.canProceed, GroupFilesEvents.Submit)) {
    Column {
      ChooseGroupComponent(state)
      DottedLine(modifier = Modifier.padding(top = LocalSuperImages.current.spacing.horizontal))
    }
  }

  // Only errors that are neither cancellations nor ErrorMessageException produce a snackbar here.
  // Those two kinds show nothing from this screen.
  when (uiState) {
    is UiState.Error -> {
      val errorMessage = uiState.throwable

      when (errorMessage) {
        is CancellationException -> {}
        !is ErrorMessageException -> {
          // Colours and strings are read here because composition locals and stringResource are
          // not available inside the LaunchedEffect coroutine.
          val alertErrorColor = LocalSuperColors.current.alert.background
          val alertErrorMessageTitle =
              stringResource(R.string.error_alert)
          val alertErrorMessage =
              stringResource(R.string.create_group_screen_alert_error)
          // Keying on uiState sends one snackbar per distinct error state instead of one per
          // recomposition. The current time gives each snackbar its id.
          LaunchedEffect(key1 = uiState) {
            eventDispatcher.sendAction(
                ShowAlertSnackBarAction(data = AlertSnackBarData(id = System.currentTimeMillis().toString(),
                title = alertErrorMessageTitle, description = alertErrorMessage,
                icon = R.drawable.ic_alert, type = AlertSnackBarType.ERROR, backgroundColor =
                alertErrorColor)))
          }
        }

        else -> {}
      }
    }

    is UiState.Loading -> {}
    else -> {}
  }

  // The success snackbar is driven by the showAlertSnackBar flag, independently of uiState's type.
  if (state.showAlertSnackBar) {
    val msg = when (state.modeType) {
      GroupsModeType.EDIT -> stringResource(R.string.manage_template_changes_saved)
      GroupsModeType.EDIT_FROM_SEARCH ->
          stringResource(R.string.manage_template_changes_saved)
      else ->
          stringResource(R.string.create_group_screen_group_is_created_success_message_title)
    }

    // Edit modes show only a title, while create modes also get a description.
    val alertSuccessDescription = when (state.modeType) {
      GroupsModeType.EDIT, GroupsModeType.EDIT_FROM_SEARCH -> null
      else ->
          stringResource(R.string.create_group_screen_group_is_created_success_message_desc)
    }

    val alertSuccessColor = LocalSuperColors.current.alert.background
    // The effect runs when the flag turns true and again whenever uiState changes while the flag
    // stays true.
    LaunchedEffect(key1 = uiState) {
      eventDispatcher.sendAction(
          ShowAlertSnackBarAction(data = AlertSnackBarData(id = System.currentTimeMillis().toString(),
          title = msg, description = alertSuccessDescription, icon = R.drawable.ic_done,
          type = AlertSnackBarType.SUCCESS, backgroundColor = alertSuccessColor)))
    }
  }
}
