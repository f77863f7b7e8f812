/*
 * Returns null for every item, whatever is passed in.
 */
package features.carTemplate.ui

object NullKeyLambda : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null

}
