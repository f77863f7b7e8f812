/*
 * Holds a shared integer constant, zero, in an interface's companion object.
 */
package cart

interface InitialValues {
    companion object {
        const val initial = 0
    }
}
