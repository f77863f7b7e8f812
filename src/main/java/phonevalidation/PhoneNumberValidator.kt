package phonevalidation

import logging.Logger

private const val GEORGIAN_PHONE_NUMBER_LENGTH = 9
private const val GEORGIAN_MOBILE_PREFIX = "5"

/**
 * Returns true only for exactly nine characters starting with "5"; the other characters are not
 * checked, so "5abcdefgh" passes.
 */
fun String.isValidPhoneNumber(): Boolean {
    val isNotEmpty = isNotEmpty()
    if (!isNotEmpty) {
        // Empty input is logged, then falls through to false.
        Logger.i("isIdentifiedAsPhoneNumber: [$this] is Empty")
    }

    if (isNotEmpty) {
        val length9 = length == GEORGIAN_PHONE_NUMBER_LENGTH

        if (!length9) {
            Logger.i("isIdentifiedAsPhoneNumber: [$this] length($length) is not $GEORGIAN_PHONE_NUMBER_LENGTH")
        }

        if (length9) {
            val startsWithFive = startsWith(prefix = GEORGIAN_MOBILE_PREFIX)

            if (!startsWithFive) {
                Logger.i("isIdentifiedAsPhoneNumber: [$this] doesn't start with '$GEORGIAN_MOBILE_PREFIX'")
            }

            if (startsWithFive) {
                return true
            }
        }
    }

    return false
}
