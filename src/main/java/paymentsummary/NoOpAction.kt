/*
 * Does nothing when invoked and serves as an empty callback.
 */
package paymentsummary

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
