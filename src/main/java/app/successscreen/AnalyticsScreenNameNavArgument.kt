package app.successscreen

import h7.g_2
import h7.l0_2

/**
 * Default comes from the const in Defaults, the same value buildRoute uses.
 */
val AnalyticsScreenNameNavArgument: g_2.() -> Unit = {
    b(l0_2.j)
    a.b = false
    a(SuccessScreenArgs.Defaults.defaultAnalyticsScreenName)
}
