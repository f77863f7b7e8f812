/*
 * A function that ignores its argument and always returns null.
 */
package app.payment.ui

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
