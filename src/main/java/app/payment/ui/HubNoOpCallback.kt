/*
 * Supplies a no-argument callback that does nothing when called.
 */
package app.payment.ui

object HubNoOpCallback {
    operator fun invoke() = object : () -> Unit {
        override fun invoke() {}
    }
}
