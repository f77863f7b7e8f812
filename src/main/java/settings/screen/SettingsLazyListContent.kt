/*
 * Adds the settings items in display order: the avatar item first, then the account, help, logout
 * and version sections.
 */
package settings.screen

import app.settings.state.SettingsScreenState
import androidx.compose.foundation.lazy.LazyListScope

class SettingsLazyListContent(
    private val avatarState: SettingsScreenState
) {
    fun LazyListScope.Content() {
        item {
            // A new SettingsLazyItemContent is created each time this item composes.
            SettingsLazyItemContent(avatarState).apply { Content() }
        }
        item(content = SettingsItems.accountHeader)
        item(content = SettingsItems.helpHeader)
        item(content = SettingsItems.logoutHeader)
        item(content = SettingsItems.profileHeader)
    }
}
