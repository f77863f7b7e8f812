package options.picker

import h7.g_2

/**
 * Sets up the options argument with OptionsPickerScreen's custom list type.
 */
object OptionsArgConfig : (g_2) -> Unit {
    override fun invoke(builder: g_2) {
        builder.b(OptionsPickerScreen.optionsType)
        builder.a.b = false
    }
}
