/*
 * Holds a shared constant, zero, in a companion object of an otherwise empty interface.
 */
package bottomsheet

interface SheetDefaults {
    companion object {
        const val START = 0
    }
}
