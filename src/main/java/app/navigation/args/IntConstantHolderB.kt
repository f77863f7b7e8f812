/*
 * The companion holds initialValue as a compile-time constant zero, usable in annotations and
 * const expressions.
 */
package app.navigation.args

interface IntConstantHolderB {
    companion object {
        const val initialValue = 0
    }
}
