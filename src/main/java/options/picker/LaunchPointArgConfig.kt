/*
 * Sets up the launch point argument as non-null with no default, read by OptionsPickerScreen's
 * custom launchPointType.
 */
package options.picker

import androidx.navigation.NavArgumentBuilder

object LaunchPointArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = OptionsPickerScreen.launchPointType
        builder.nullable = false
    }
}
