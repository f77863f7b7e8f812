/*
 * Turns a nullable callback into a plain function that does nothing when the callback is null.
 */
package app.railway.search3

class OptionalCallback(private val callback: (() -> Unit)?): () -> Unit {
    override fun invoke() {
        if (callback != null) {
            callback.invoke()
        }
    }
}
