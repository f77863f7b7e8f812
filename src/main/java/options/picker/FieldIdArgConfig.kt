package options.picker

import h7.g_2
import h7.l0_2

/**
 * Sets up the fieldId argument, the only string one also given an empty string.
 */
object FieldIdArgConfig : (g_2) -> Unit {
    override fun invoke(builder: g_2) {
        builder.b(l0_2.j)
        builder.a.b = false
        builder.a("")
    }
}
