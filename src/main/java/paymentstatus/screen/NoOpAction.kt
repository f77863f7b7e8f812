/*
 * Supplies a shared zero-argument callback that does nothing when invoked.
 */
package paymentstatus.screen

public object NoOpAction : () -> Unit {
    override operator fun invoke() {
    }
}
