/*
 * Shared no-op callback for places that need a () -> Unit but should do nothing.
 */
package groups.templates.ui

object EmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
