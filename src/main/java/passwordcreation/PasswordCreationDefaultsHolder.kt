/*
 * Shared defaults read by buildRoute and the navigation argument objects; registrationFlowType is
 * an enum ordinal, so reordering FlowType changes it.
 */
package passwordcreation

import ge.tnet.superapp.core.data.model.FlowType

interface PasswordCreationDefaultsHolder {
    companion object PasswordCreationDefaults {
        val registrationFlowType: Int = FlowType.REGISTRATION.ordinal
        val defaultDestination: String = "Home"
        val defaultAnalyticsScreenName: String = "create password"
        val emptyString: String = ""
    }
}
