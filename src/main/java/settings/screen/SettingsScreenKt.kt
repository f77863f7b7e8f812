/*
 * Builds the settings screen. SettingsScreen collects the view model's state, places a centered
 * title above a lazy list with a ConstraintSet, and passes the state down to
 * ProfilePictureSection. CameraPermission gives its content a click action that either reports an
 * already granted camera permission to the event handler or asks for it. When the state's
 * imagePath becomes non-empty, it opens the crop screen on that file and sends the crop result
 * back to the same handler. ProfileHeader draws the avatar, the full name and an edit-picture row
 * that calls whatever callback its caller supplies.
 */
package settings.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.hilt.navigation.compose.hiltViewModel

import coil.compose.AsyncImage

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

import components.ToolbarTitle

import ui.crop.CropImageContract

import theme.AppTheme

import app.ui.action2.LocalEventHandler
import android.net.Uri
import java.io.File

import ge.tnet.superapp.R
import ge.tnet.superapp.features.settings.presentation.settings.vm.SettingsScreenViewModel

import app.settings.state.SettingsScreenState

import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalDimensions
@Composable
fun SettingsScreen(
    model: SettingsScreenViewModel = hiltViewModel()
) {
    // collectAsState with no initial value reads the StateFlow's current value, and each new
    // emission recomposes this screen with the new state.
    val uiState by model.uiState.collectAsState()

    // Toolbar on top, main content below it
    val constraints = ConstraintSet {
        // These references are matched to children through Modifier.layoutId, so a child must use
        // the same SettingsLayoutId value or it is placed with no constraints.
        val toolbar = createRefFor(SettingsLayoutId.TOOLBAR_CONTENT)
        val mainContent = createRefFor(SettingsLayoutId.MAIN_CONTENT)
        constrain(toolbar) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(mainContent) {
            // Pinning the list's top to the toolbar's bottom keeps the list below the title
            // instead of overlapping it.
            top.linkTo(toolbar.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }

    ConstraintLayout(
        constraintSet = constraints,
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background.screen)

    ) {
        SettingsTitle(
            modifier = Modifier
                .layoutId(SettingsLayoutId.TOOLBAR_CONTENT)
        )
        ProfilePictureSection(
            modifier = Modifier
                .layoutId(SettingsLayoutId.MAIN_CONTENT),
            avatarState = uiState
        )
    }
}


/**
 * Hoists the click behaviour into content, so the caller decides which composable triggers the
 * permission check and the camera flow.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPermission(
    content: @Composable (() -> Unit) -> Unit,
    avatarState: SettingsScreenState,
) {
    val settingsState = avatarState
    val eventHandler = LocalEventHandler.current
    // Registers the crop activity launcher during composition so it exists before the effect below
    // launches it; every crop result, whatever it holds, is forwarded to onProfilePictureCropped.
    val launcher = rememberLauncherForActivityResult(
        contract = CropImageContract(),
        onResult = { result ->
            eventHandler.onProfilePictureCropped(result)
        }
    )

    // Keyed on imagePath, so the crop screen opens once per distinct non-empty path. An empty path
    // does nothing, and an unchanged path does not reopen it on recomposition.
    LaunchedEffect(key1 = settingsState.imagePath, block = {
        settingsState.imagePath.takeIf { it.isNotEmpty() }?.let { launcher.launch(Uri.fromFile(File(it))) }
    })

    // Runs after the system permission dialog closes; only a grant continues the flow, and a
    // denial leaves the screen unchanged.
    val cameraPermissionState = rememberPermissionState("android.permission.CAMERA") { granted ->
        if (granted)
            eventHandler.onCameraPermissionGranted(settingsState)
    }

   // When the permission is already granted, the handler is called at once with no dialog.
   // Otherwise a request is launched, and the callback above finishes the flow if the user grants
   // it.
   content {
       if (cameraPermissionState.status.isGranted)
           eventHandler.onCameraPermissionGranted(settingsState)
       else
           cameraPermissionState.launchPermissionRequest()
   }
}

  @Composable
fun ProfilePictureSection(
    modifier: Modifier = Modifier,
    avatarState: SettingsScreenState
){
    // Padding is applied only at the start and end, and items are separated by the medium spacing,
    // so there is no extra top or bottom inset.
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(
            start = LocalDimensions.current.spacing.medium,
            end = LocalDimensions.current.spacing.medium
        ),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium)
    ) {
        // The avatar header (with the camera-permission click) first, then the settings rows.
        SettingsLazyListContent(avatarState).apply { Content() }
    }

    }

  @Composable
fun SettingsTitle(
    modifier: Modifier = Modifier
){
        // The title text comes from a string resource, so it follows the device locale.
        ToolbarTitle(
            modifier = modifier,
            title = stringResource(R.string.settings_screen_title),
            centered = true
        )

  }

  /**
   * Holds no state of its own: it renders fields of settingsState and leaves the edit-picture
   * action entirely to onEditPictureClick.
   */
  @Composable
fun ProfileHeader(
        settingsState: SettingsScreenState,
        onEditPictureClick: () -> Unit
) {
      Column {
          // Large top and start spacers set the header's inset from the list edges.
          Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.large))
          Row {
              Spacer(modifier = Modifier.width(AppTheme.dimensions.spacing.large))
              // Gradient circle behind the profile picture
              Box(
                  modifier = Modifier
                      .clip(CircleShape)
                      .size(58.dp)
                      .background(
                          Brush.linearGradient(
                              colors = listOf(Color(0xFF6001FF), Color(0xFF0149FF)),
                              start = Offset(0f, Float.POSITIVE_INFINITY),
                              end = Offset(Float.POSITIVE_INFINITY, 0f)
                          )
                      ),
                  contentAlignment = Alignment.Center
              ) {
                  // The image is clipped to a circle inside the 58.dp gradient circle, so any gap
                  // between the two sizes shows as a gradient ring. If loading fails, the default
                  // profile drawable is shown instead.
                  AsyncImage(
                      model = settingsState.profileImage,
                      contentDescription = null,
                      modifier = Modifier
                          .size(AppTheme.dimensions.sizes.profileImage)
                          .clip(CircleShape),
                      error = painterResource(R.drawable.ic_default_profile_picture),
                      contentScale = if (settingsState.profileImage.isNotEmpty()) ContentScale.FillBounds else ContentScale.None
                  )
              }
              Spacer(modifier = Modifier.width(AppTheme.dimensions.spacing.small))
              // A fixed-height column centers the name and the edit row vertically beside the
              // avatar.
              Column(
                  modifier = Modifier.height(AppTheme.dimensions.sizes.profileInfoHeight),
                  verticalArrangement = Arrangement.Center
              ) {
                  // The string template turns fullName into text whatever its declared type is.
                  Text(
                      text = "${settingsState.fullName}",
                      color = AppTheme.colors.text.primary,
                      style = AppTheme.typography.body
                  )
                  // The edit row below is clickable with indication set to null, so taps on the
                  // icon or the text give no ripple and only call onEditPictureClick.
                  Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.extraSmall))

                  //Edit Profile Picture
                  Row(
                      modifier = Modifier.clickable(
                          interactionSource = remember { MutableInteractionSource() },
                          indication = null,
                          onClick = {
                              onEditPictureClick()
                          }
                      ),
                      horizontalArrangement = Arrangement.Center,
                      verticalAlignment = Alignment.CenterVertically,
                  ) {
                      // The camera icon has no content description, so accessibility services
                      // describe the row only through the text next to it.
                      Image(
                          painter = painterResource(R.drawable.ic_camera),
                          contentDescription = null,
                      )
                      Spacer(modifier = Modifier.width(AppTheme.dimensions.spacing.extraSmall))
                      // The brand primary color marks this text as the action, set apart from the
                      // name above it.
                      Text(
                          text = stringResource(R.string.settings_update_profile_picture_Button_text),
                          color = AppTheme.colors.brand.primary,
                          style = AppTheme.typography.body
                      )
                  }
              }
          }
      }
}
