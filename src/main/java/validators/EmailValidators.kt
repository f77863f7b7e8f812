package validators

import common.CommonUtils

/** The e-mail check of the password reset form; see [CommonUtils.isValidEmail]. */
fun String.isValidEmail(onboarding: Boolean): Boolean = CommonUtils.isValidEmail(this, onboarding)
