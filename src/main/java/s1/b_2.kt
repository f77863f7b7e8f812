/*
 * Wraps a non-null a as s_2, or else a nonzero c through p_2.f as d1_2; otherwise it returns null.
 */
package s1

import androidx.appcompat.widget.p_2
import app.wrap.d1_2
import app.wrap.r_2
import app.wrap.s_2
import w3.c_2

object b_2 {

    @JvmStatic
    fun c_2.a(): r_2? = when {
        a != null || c != 0 -> {
            a?.let { s_2(it) } ?: d1_2(p_2.f(c))
        }

        else -> null
    }
}
