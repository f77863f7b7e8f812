/*
 * Function object that calls the wrapped receiver each time it is invoked.
 */
package dorbefen

class PageReadyFunction(private val receiver: () -> Unit) : () -> Unit {
    override fun invoke() {
        receiver()
    }
}
