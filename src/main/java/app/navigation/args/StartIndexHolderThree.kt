/*
 * Holds a companion start value of 0, readable without an instance.
 */
package app.navigation.args

internal interface StartIndexHolderThree {
    companion object {
        val start = 0
    }
}
