/*
 * Returns null for any argument; DashboardLazyListBuilder uses it as the content type for rows.
 */
package railway.dashboard.item

object NullResultLambda : Function1<Any, Any?> {
    override fun invoke(any: Any): Any? {
        return null
    }
}
