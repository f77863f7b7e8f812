/*
 * A mapper that ignores its input and always returns null.
 */
package app.departure

private object NullMapper : (Any) -> Any? {
    override fun invoke(input: Any): Any? = null
}
