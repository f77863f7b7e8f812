/*
 * Gives a shared compile-time starting index of zero in the companion object.
 */
package options.picker

interface IndexDefaults {
    companion object {
        const val start = 0
    }
}
