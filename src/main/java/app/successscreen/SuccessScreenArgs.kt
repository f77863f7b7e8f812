/*
 * Holds the success screen's argument defaults; the flow type is stored as FlowType.REGISTRATION's
 * ordinal, an Int.
 */
package app.successscreen

import ge.tnet.superapp.core.data.model.FlowType

interface SuccessScreenArgs {
    companion object Defaults {
        val defaultFlowType = FlowType.REGISTRATION.ordinal
        val defaultSecondaryDestination = ""
        val defaultPopUpToRoute = ""
        const val defaultAnalyticsScreenName = "onboarding success"
    }
}
