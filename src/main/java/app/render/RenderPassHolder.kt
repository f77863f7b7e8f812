/*
 * Owns one g_2, forwarding apply to its c and reporting idle when b is zero.
 */
package app.render

import v0.d_2
import v0.u_2
import v0.v2_2
import app.render.g_2

class RenderPassHolder {

    val state = g_2()

    fun apply(applier: d_2, slots: v2_2, changes: u_2.a_2) {
        state.c(applier, slots, changes)
    }

    fun isIdle(): Boolean {
        return state.b == 0
    }
}
