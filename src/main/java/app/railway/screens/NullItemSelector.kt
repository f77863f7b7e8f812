/*
 * Returns null for any input; used as the lazy row's content type.
 */
package app.railway.screens

object NullItemSelector : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
