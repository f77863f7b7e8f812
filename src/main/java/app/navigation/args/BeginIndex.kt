/*
 * Holds a single integer constant, zero, in the interface's companion object.
 */
package app.navigation.args

interface BeginIndex {
    companion object {
        const val begin: Int = 0
    }
}
