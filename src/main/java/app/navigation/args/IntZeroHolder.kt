/*
 * Provides a singleton whose value getter returns 0 on every read.
 */
package app.navigation.args

object IntZeroHolder {
    val value get() = 0
}
