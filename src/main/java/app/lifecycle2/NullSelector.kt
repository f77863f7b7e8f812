/*
 * Selector that ignores its item and always returns null.
 */
package app.lifecycle2

object NullSelector : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
