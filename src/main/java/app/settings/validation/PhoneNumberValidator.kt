/*
 * Accepts a string as a phone number only when it has exactly nine characters and starts with 5,
 * logging through Timber the first rule it breaks.
 */
package app.settings.validation

import timber.log.Timber

fun String.isValidPhoneNumber(): Boolean {
    var isIdentifiedAsPhoneNumber = false
    val isEmpty = this.isEmpty()
    if (isEmpty) {
        Timber.d("isIdentifiedAsPhoneNumber: [$this] is Empty")
    }
    if (!isEmpty) {
        val isValidLength = this.length == 9
        if (!isValidLength) {
            Timber.d("isIdentifiedAsPhoneNumber: [$this] length(${this.length}) is not 9")
        }
        if (isValidLength) {
            // Characters after the first are not checked, so 5abcdefgh passes.
            isIdentifiedAsPhoneNumber = this.startsWith("5")
            if (!isIdentifiedAsPhoneNumber)
                Timber.d("isIdentifiedAsPhoneNumber: [$this] doesn't start with \'5\'")
        }
    }
    return isIdentifiedAsPhoneNumber
}
