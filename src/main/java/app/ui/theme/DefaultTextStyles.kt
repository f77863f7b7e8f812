/*
 * Holds the one base text style that every entry in TextStyles passes to d0_2.a alongside its own
 * values.
 */
package app.ui.theme

import app.text.style.d0_2
import t0.d4_2

object DefaultTextStyles {

    val DefaultTextStyle = d0_2.a(
        0, 15204351, 0L, 0L, 0L, 0L,
        d4_2.a,
        d0_2.d,
        null,
        null,
        v2.f_2(v2.f_2.a_2.a, 0),
        null,
    )

}
