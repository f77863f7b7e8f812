package app.navigation3

import h7.g_2
import h7.l0_2

object SelectedDateNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        // Uses l0_2.d, and 0L keeps the value a Long, the type of selectedDate.
        navArgument.b(l0_2.d)
        navArgument.a.b = false
        navArgument.a(0L)
    }
}
