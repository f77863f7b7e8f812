/*
 * Provides a character predicate that returns true for every character.
 */
package app.debt.ui

internal object AcceptAllChars : (Char) -> Boolean {
    override fun invoke(c: Char): Boolean = true
}
