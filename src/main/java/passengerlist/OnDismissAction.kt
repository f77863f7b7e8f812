/*
 * Function object that forwards each invocation to its stored callback.
 */
package passengerlist

class OnDismissAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        return callback()
    }
}
