package app.util2

import ko0.f_2

/**
 * Implementers expose the Java class object for their type.
 */
interface ClassProvider : f_2 {
    fun getJavaClass(): Class<*>
}
