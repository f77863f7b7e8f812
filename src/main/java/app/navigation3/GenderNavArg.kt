package app.navigation3

import h7.g_2
import h7.l0_2

object GenderNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.b)
        navArgument.a.b = false
        // Takes Gender.empty's ordinal via ProfileDefaults, so reordering Gender shifts this
        // value.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.GENDER_EMPTY)
    }
}
