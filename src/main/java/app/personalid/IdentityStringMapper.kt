/*
 * A string mapper that returns its input string unchanged.
 */
package app.personalid

object IdentityStringMapper : Function1<String, String> {
    override fun invoke(it: String): String = it
}
