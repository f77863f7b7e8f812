/*
 * Maps any value to null; the list builder uses it so every help option gets a null content type.
 */
package app.helpcenter.ui

object HelpCenterEmptyKey : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
