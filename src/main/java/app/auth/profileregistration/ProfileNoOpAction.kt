/*
 * A single shared no-argument callback whose invocation does nothing and returns Unit.
 */
package app.auth.profileregistration

object ProfileNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
