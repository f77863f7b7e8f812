/*
 * Ignores its argument and returns null; it serves as the destination rows' content type.
 */
package railway.dashboard.item

object NullResultLambda2 : Function1<Any, Any?> {
    override fun invoke(any: Any): Any? {
        return null
    }
}
