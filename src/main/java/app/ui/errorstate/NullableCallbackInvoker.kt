/*
 * Turns an optional callback into a non-null one; when the callback is null, invoking does
 * nothing.
 */
package app.ui.errorstate

class NullableCallbackInvoker(
    private val onClick: Function0<Unit>?,
) : Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
