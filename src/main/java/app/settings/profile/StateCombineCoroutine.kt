/*
 * Builds settings state from a name, image and environment, using a placeholder when the name is
 * empty.
 */
package app.settings.profile

import app.settings.state.SettingsScreenState
import appinfo.AppEnvironment
import ge.tnet.superapp.R
import ge.tnet.superapp.features.settings.presentation.settings.vm.SettingsScreenViewModel

private fun SettingsScreenViewModel.createCombinedState(
    currentState: SettingsScreenState,
    fullName: String,
    profileImage: String,
    environment: AppEnvironment,
): SettingsScreenState {
    // An empty name gets the settings_empty_username string; a name made only of spaces is not
    // empty and passes through unchanged.
    val username = if (fullName.isEmpty()) stringProvider.getString(
        R.string.settings_empty_username
    ) else fullName

    return currentState.copy(
        fullName = username,
        profileImage = profileImage,
        environment = environment
    )
}
