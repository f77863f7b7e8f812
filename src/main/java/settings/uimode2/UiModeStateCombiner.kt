/*
 * Returns a copy of the screen state with selectedMode set to the given theme.
 */
package settings.uimode2

import appinfo.UiModeTheme
import settings.uimode.UiModeScreenState

class UiModeStateCombiner {
    suspend fun combine(screenState: UiModeScreenState, theme: UiModeTheme): UiModeScreenState {
        return screenState.copy(selectedMode = theme)
    }
}
