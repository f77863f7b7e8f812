/*
 * Wraps a no-argument callback in a function object that forwards each call to it.
 */
package app.payment.status

class OnClickAdapter(private val receiver: () -> Unit) : () -> Unit {
    override fun invoke() = receiver()
}
