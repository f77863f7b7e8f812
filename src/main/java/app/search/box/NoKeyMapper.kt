/*
 * Maps every input, null included, to null.
 */
package app.search.box

object NoKeyMapper : (Any?) -> Any? {
    operator override fun invoke(it: Any?): Any? = null

}
