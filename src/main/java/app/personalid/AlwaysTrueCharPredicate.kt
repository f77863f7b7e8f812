/*
 * A character predicate that accepts every character it is given.
 */
package app.personalid

object AlwaysTrueCharPredicate : Function1<Char, Boolean> {
    override fun invoke(p1: Char): Boolean = true
}
