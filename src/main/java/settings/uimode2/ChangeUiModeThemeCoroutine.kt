/*
 * When invoked, saves the chosen theme to the view model's app preferences.
 */
package settings.uimode2

import appinfo.UiModeTheme
import ge.tnet.superapp.features.settings.presentation.uiMode.vm.UiModeScreenViewModel

class ChangeUiModeThemeCoroutine(
    private val viewModel: UiModeScreenViewModel,
    private val theme: UiModeTheme,
) {
    suspend operator fun invoke() {
        viewModel.appPreferences.setUiMode(theme)
    }
}
