/*
 * Stateless singleton function that answers false on every call.
 */
package app.groups.util

internal object FalseSupplierOne : () -> Boolean {
    override fun invoke(): Boolean = false
}
