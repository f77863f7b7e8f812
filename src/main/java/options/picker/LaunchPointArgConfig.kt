package options.picker

import h7.g_2

/**
 * Sets up the launchPoint argument with OptionsPickerScreen's custom launch point type.
 */
object LaunchPointArgConfig : (g_2) -> Unit {
    override fun invoke(builder: g_2) {
        builder.b(OptionsPickerScreen.launchPointType)
        builder.a.b = false
    }
}
