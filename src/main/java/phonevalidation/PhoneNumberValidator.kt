package phonevalidation

import app.settings.validation.isValidPhoneNumber

/** The phone-number check of the sign-in, OTP and profile forms: nine characters starting with 5. */
object PhoneNumberValidator {
    fun isValidPhoneNumber(text: String): Boolean = text.isValidPhoneNumber()
}
