/*
 * Holds a content lambda and a settings state, and hands both straight to CameraPermission when
 * composed.
 */
package settings.screen

import androidx.compose.runtime.Composable
import app.settings.state.SettingsScreenState

class AvatarHandlerContainerWrapper(
    private val content: @Composable ((() -> Unit) -> Unit),
    private val avatarState: SettingsScreenState,
) {
    @Composable
    fun Content() {
        val content = content
        val avatarState = avatarState
        CameraPermission(
            content = content,
            avatarState = avatarState,
        )
    }
}
