/*
 * Function object that ignores its argument and always returns null.
 */
package filter.ui

object NullSelector: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
