/*
 * Extends s0_2 with a single method, b, returning a v_2.
 */
package ip0

import to0.s0_2
import zo0.v_2

interface a_2 : s0_2 {
    fun b(): v_2
}
