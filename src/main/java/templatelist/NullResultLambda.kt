/*
 * A shared function object that ignores its argument and always returns null.
 */
package templatelist

object NullResultLambda: (Any?) -> Any? {
	override fun invoke(t: Any?): Any? = null
}
