/*
 * Builds the avatar list item by giving CameraPermission a content lambda that renders
 * AvatarClickContent with whatever click callback it receives.
 */
package settings.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.settings.state.SettingsScreenState

class SettingsLazyItemContent(
    private val avatarState: SettingsScreenState
) {
    @Composable
    fun LazyItemScope.Content() {
        val avatarState = avatarState

        CameraPermission(
            content = { onAvatarClicked ->
                AvatarClickContent(avatarState).apply { Content(onAvatarClicked) }
            },
            avatarState = avatarState
        )
    }
}
