/*
 * Adapts a click lambda into a reusable no-argument function object.
 */
package app.home.products

internal class ActionInvoker(private val onClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
