package app.navigation3

import h7.g_2
import h7.l0_2

object MergeTokenNavArg: (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // Same calls as emailactivation's MergeTokenNavConfig, plus a value from
        // ProfileDefaults.MERGE_TOKEN.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.MERGE_TOKEN)
    }
}
