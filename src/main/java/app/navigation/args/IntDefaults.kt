/*
 * Holds a shared integer constant, START, equal to zero, in the interface's companion.
 */
package app.navigation.args

interface IntDefaults {
    companion object {
        const val START = 0
    }
}
