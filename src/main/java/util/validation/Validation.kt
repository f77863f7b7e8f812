/*
 * String checks for email format and a nine-digit local phone shape, plus a filter for characters
 * allowed in phone input.
 */
package util.validation

import android.text.TextUtils
import android.util.Patterns
import timber.log.Timber

/** Checks for a valid email address. */
fun String.isValidEmail(): Boolean =
        !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Returns true only for exactly nine characters starting with '5'; the other characters are not
 * checked. Each failed condition is logged at debug level.
 */
fun String.isPhoneNumber(): Boolean {
  val isNotEmpty = this.isNotEmpty()
  if (!isNotEmpty) Timber.d("isIdentifiedAsPhoneNumber: [$this] is Empty")

  if (isNotEmpty) {
    val has9Symbols = this.length == 9
    if (!(has9Symbols)) {
      Timber.d("isIdentifiedAsPhoneNumber: [$this] length(${this.length}) is not 9")
    }

    if (has9Symbols) {
      val startsWith5 = this.startsWith("5")
      if (!startsWith5) Timber.d("isIdentifiedAsPhoneNumber: [$this] doesn't start with '5'")

      if (startsWith5) return true
    }
  }

  return false
}

/**
 * Char.isDigit also accepts non-ASCII Unicode digits, not only 0-9.
 */
fun isPhoneNumberChar(char: Char): Boolean {
  return char.isDigit() || char == ',' || char == '.'
}
