/*
 * Ignores its argument and returns null for any input.
 */
package app.dashboard2

object NoOpProductLambda : (Any?) -> Any? {
    override fun invoke(product: Any?): Any? = null
}
