/*
 * A string predicate that accepts every string it is given.
 */
package app.personalid

object AlwaysTrueStringPredicate : Function1<String, Boolean> {
    override fun invoke(p1: String): Boolean = true
}
