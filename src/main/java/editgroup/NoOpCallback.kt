/*
 * A mapper that ignores its argument and always returns null.
 */
package editgroup

internal object NoOpCallback : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return null
    }
}
