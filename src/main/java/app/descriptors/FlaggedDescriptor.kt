package app.descriptors

import uo0.c_2

/**
 * Adds only isEnabled() to c_2; implementors must supply it.
 */
interface FlaggedDescriptor: c_2 {
    fun isEnabled(): Boolean
}
