package app.navigation3

import h7.g_2
import h7.l0_2

object OtpCheckRequiredNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        // Uses l0_2.h, as the other Boolean-valued arguments do, and takes true from
        // ProfileDefaults.
        navArgument.b(l0_2.h)
        navArgument.a.b = false
        navArgument.a(ProfileDefaults.ProfileDefaultValues.OTP_CHECK_REQUIRED)
    }
}
