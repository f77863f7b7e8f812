package validation

import auth.validation.LocalizedException
import ge.tnet.superapp.R

/** A new password is shorter than eight characters or its confirmation differs. */
class PasswordValidationError : LocalizedException(R.string.error_password_do_not_match)
