/*
 * Callback object that does nothing, for places that require a handler but need no effect.
 */
package currency.picker

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
