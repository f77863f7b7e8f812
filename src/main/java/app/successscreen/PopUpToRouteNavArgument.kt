package app.successscreen

import h7.g_2
import h7.l0_2

/**
 * Takes its default from Defaults so it agrees with buildRoute's popUpToRoute default.
 */
val PopUpToRouteNavArgument: g_2.() -> Unit = {
    b(l0_2.j)
    a.b = false
    a(SuccessScreenArgs.Defaults.defaultPopUpToRoute)
}
