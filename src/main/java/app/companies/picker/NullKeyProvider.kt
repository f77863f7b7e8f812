/*
 * Maps any value to null; the company list uses it for row content types.
 */
package app.companies.picker

object NullKeyProvider : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
