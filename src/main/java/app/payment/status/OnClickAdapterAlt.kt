/*
 * Wraps a no-argument callback in a function object whose invoke just calls it.
 */
package app.payment.status

class OnClickAdapterAlt(private val receiver: () -> Unit) : () -> Unit {
    override fun invoke() = receiver()
}
