/*
 * A mapper that ignores its input and always returns null.
 */
package app.dashboard2

object NullMapper : (Any?) -> Any? {
    override fun invoke(from: Any?): Any? = null
}
