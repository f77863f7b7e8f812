package ip0

import app.descriptors2.l_2
import yo0.i_2

/**
 * Declares a single method that maps an l_2 element to an i_2.a_2.
 */
interface b_2 {
    fun a(element: l_2): i_2.a_2
}
