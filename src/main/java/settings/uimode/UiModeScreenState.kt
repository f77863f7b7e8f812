package settings.uimode

import appinfo.UiModeTheme

/** The theme screen: which of the app's themes (system, light, dark) is chosen. */
data class UiModeScreenState(
    val selectedMode: UiModeTheme = UiModeTheme.DEFAULT,
)
