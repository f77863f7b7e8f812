package app.payment.layout

/**
 * No-op handler for slots that require a String callback.
 */
class IgnoreStringAction : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally does nothing.
    }
}
