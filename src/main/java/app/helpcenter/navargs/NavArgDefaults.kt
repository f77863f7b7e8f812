/*
 * Holds one shared integer constant, begin, fixed at zero and exposed as a static Java field.
 */
package app.helpcenter.navargs

interface NavArgDefaults {
    companion object {
        @JvmField
        val begin: Int = 0
    }
}
