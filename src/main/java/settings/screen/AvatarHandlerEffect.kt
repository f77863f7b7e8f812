/*
 * Opens the image picker with a file Uri whenever the state's image path changes to a non-empty
 * value.
 */
package settings.screen

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.settings.state.SettingsScreenState
import java.io.File

@Composable
fun AvatarHandlerEffect(
    uiState: SettingsScreenState,
    imagePickerLauncher: ManagedActivityResultLauncher<Uri, Uri?>,
) {
    // Keyed on imagePath, so the effect restarts only when the path changes, and an empty path
    // launches nothing.
    LaunchedEffect(uiState.imagePath) {
        if (uiState.imagePath.isNotEmpty()) {
            val uri: Uri = Uri.fromFile(File(uiState.imagePath))
            imagePickerLauncher.launch(uri)
        }
    }
}
