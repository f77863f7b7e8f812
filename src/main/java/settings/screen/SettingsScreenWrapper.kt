/*
 * Passes the stored modifier and settings state on to ProfilePictureSection and adds no layout or
 * behavior of its own.
 */
package settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.state.SettingsScreenState

class SettingsScreenWrapper(
    private val modifier: Modifier,
    private val avatarState: SettingsScreenState
) {
    @Composable
    fun Content() {
        val modifier = modifier
        val avatarState = avatarState

        ProfilePictureSection(
            modifier = modifier,
            avatarState = avatarState,
        )
    }


}
