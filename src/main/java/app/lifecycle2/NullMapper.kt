/*
 * A mapper that ignores its non-null argument and always returns null.
 */
package app.lifecycle2

internal object NullMapper: Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        return null
    }
}
