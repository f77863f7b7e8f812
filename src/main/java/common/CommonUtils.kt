package common

import util.validation.isValidEmail

/** The e-mail check the sign-in and registration forms run on what is typed. */
object CommonUtils {
    /**
     * On the onboarding form a support user's "***" prefix passes without the address pattern,
     * as on the app's other forms; everywhere else the text must be an e-mail address.
     */
    fun isValidEmail(target: String, onboarding: Boolean): Boolean =
        (onboarding && target.startsWith("***")) || target.isValidEmail()
}
