/*
 * Key function that ignores its argument and always returns null.
 */
package app.groupdetails.ui

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
