/*
 * Exposes zero as a shared initial integer through a companion constant.
 */
package app.navigation.args2

interface IntDefaults {
    companion object {
        const val INITIAL: Int = 0
    }
}
