package options.picker

import h7.g_2
import h7.l0_2

/**
 * Sets up the title argument like fieldId, but passes no empty string.
 */
object TitleArgConfig : (g_2) -> Unit {
    override fun invoke(builder: g_2) {
        builder.b(l0_2.j)
        builder.a.b = false
    }
}
