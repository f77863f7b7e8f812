/*
 * Wraps a no-argument lambda in an object whose invoke just calls it.
 */
package app.debt.ui

class ActionRunner(val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
