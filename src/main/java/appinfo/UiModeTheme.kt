package appinfo

import androidx.annotation.StringRes
import ge.tnet.superapp.R

/** The theme the user picked in settings; SYSTEM follows the device's night mode. */
enum class UiModeTheme(@StringRes val labelRes: Int) {
    SYSTEM(R.string.settings_ui_mode_system),
    LIGHT(R.string.settings_ui_mode_light),
    DARK(R.string.settings_ui_mode_dark);

    companion object {
        val DEFAULT = SYSTEM
    }
}
