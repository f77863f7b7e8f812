/*
 * Singleton no-argument function whose every invocation returns false.
 */
package app.groups.util

internal object FalseSupplierTwo : () -> Boolean {
    override fun invoke(): Boolean = false
}
