/*
 * The companion holds initialValue as a compile-time constant zero, usable in annotations and
 * const expressions.
 */
package app.navigation.args

interface IntConstantHolder {
    companion object {
        const val initialValue = 0
    }
}
