/*
 * Singleton no-op callback for places that require a () -> Unit.
 */
package orderhistory

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
