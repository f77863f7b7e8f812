package deliverydate

import h7.g_2
import h7.l0_2

object TitleNavArgConfig : Function1<g_2, Unit> {
    /**
     * Kept identical to SubtitleNavArgConfig; both use l0_2.j and clear a.b.
     */
    override fun invoke(builder: g_2) {
        builder.b(l0_2.j)
        builder.a.b = false
    }
}
