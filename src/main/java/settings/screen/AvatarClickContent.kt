/*
 * Renders ProfileHeader for the held settings state and passes the avatar click callback through
 * unchanged.
 */
package settings.screen

import androidx.compose.runtime.Composable
import app.settings.state.SettingsScreenState

class AvatarClickContent(
    private val avatarState: SettingsScreenState
) {
    @Composable
    fun Content(onAvatarClicked: () -> Unit) {
        ProfileHeader(avatarState, onAvatarClicked)
    }
}
