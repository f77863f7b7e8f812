/*
 * Sets up the options argument as non-null with no default, read by OptionsPickerScreen's custom
 * optionsType for lists.
 */
package options.picker

import androidx.navigation.NavArgumentBuilder

object OptionsArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = OptionsPickerScreen.optionsType
        builder.nullable = false
    }
}
