package app.successscreen

import h7.g_2
import h7.l0_2

/**
 * Uses l0_2.b where the other arguments use l0_2.j, matching this Int default.
 */
val FlowTypeNavArgument: g_2.() -> Unit = {
    b(l0_2.b)
    a.b = false
    a(SuccessScreenArgs.Defaults.defaultFlowType)
}
