/*
 * Exposes a shared start value of 0 through the companion object.
 */
package app.navigation.args

internal interface StartIndexHolder {
    companion object {
        val start = 0
    }
}
