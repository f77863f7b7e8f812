/*
 * Wraps a callback so that invoking the wrapper calls it unchanged.
 */
package paymentcard

class FavoriteAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
