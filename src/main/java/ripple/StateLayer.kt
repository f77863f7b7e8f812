/*
 * Bundles a Boolean flag, the passed ripple alpha as b, a value built from 0f, a list and one
 * nullable entry.
 */
package ripple

import app.pressinteraction.k_2
import ripple.h_2
import v0.i1_2
import v0.m3_2
import y.b_2
import y.d_2
import y.o_2

class StateLayer(
    val a: Boolean,
    rippleAlpha: i1_2
) {
    val b: m3_2<h_2> = rippleAlpha

    val c: b_2<Float, o_2> = d_2.a(0f)

    val d = ArrayList<k_2>()

    var e: k_2? = null
}
