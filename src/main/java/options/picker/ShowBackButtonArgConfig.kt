package options.picker

import h7.g_2
import h7.l0_2

/**
 * Sets up showBackButton; passes false, the same value buildRoute always writes.
 */
object ShowBackButtonArgConfig : (g_2) -> Unit {
    override fun invoke(builder: g_2) {
        builder.b(l0_2.h)
        builder.a.b = false
        builder.a(false)
    }
}
