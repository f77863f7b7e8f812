/*
 * Ignores its argument and always returns null.
 */
package features.carTemplate.ui

object NullMapperLambda : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null

}
