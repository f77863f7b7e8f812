/*
 * Empty no-argument callback, passed where a field's action click must do nothing.
 */
package settings.password.ui

internal object NoOpAction2 : (() -> Unit) {
    override fun invoke() {
    }
}
