/*
 * Function object forwarding each invocation to the wrapped callback.
 */
package passengerlist

class OnClickAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        return callback()
    }
}
