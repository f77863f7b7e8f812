/*
 * Binds a fixed index so a no-argument call forwards it to callback.
 */
package app.productdetails.ui

class IndexCallbackLambda(private val index: Int, private val callback: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(index)
    }
}
