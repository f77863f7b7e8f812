/*
 * Private singleton no-op callback: invoking it does nothing and returns Unit.
 */
package railway.subscriptions.layout

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
