package validation

/** A new password is shorter than eight characters or its confirmation differs. */
class PasswordValidationError : Exception()
