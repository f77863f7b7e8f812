package app.groups.optionsmenu

import androidx.navigation.NavArgumentBuilder

/**
 * Navigation argument configuration for the mode type
 */
val modeTypeNavArg: NavArgumentBuilder.() -> Unit = {
    type = OptionsMenuNavigation.modeTypeNavType
    nullable = false
}
