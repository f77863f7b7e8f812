/*
 * Wraps isPhoneNumberChar as a reusable (Char) -> Boolean predicate object.
 */
package orderhistory

import util.validation.isPhoneNumberChar

internal object CharacterDigitCheck : (Char) -> Boolean {
    override fun invoke(character: Char): Boolean = isPhoneNumberChar(character)
}
