/*
 * Groups the auth actions, each case handing its own id to Action through a protected constructor.
 * Object cases carry no data. Data cases carry an auth type, a destination and pop-up route, or a
 * security type.
 */
package app.navigation.actions2

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ge.tnet.superapp.core.navigation.models.auth.AuthType

sealed class LaunchAuthAction : Action {
    object ResetAuth : LaunchAuthAction("ResetAuth")
    object RequestBiometricAuth : LaunchAuthAction("RequestBiometricAuth")

    data class EnableBiometricAuth(
        val easyAccessSecurityType: EasyAccessSecurityType
    ) : LaunchAuthAction("EnableBiometricAuth")

    data class LaunchAuth(
        val type: AuthType,
        val destination: String,
        val popUpToRoute: String?
    ) : LaunchAuthAction("LaunchAuth")

    /**
     * Uses the same "LaunchAuth" id as LaunchAuth, so only the class tells a cancel from a launch.
     */
    data class Canceled(val type: AuthType) : LaunchAuthAction("LaunchAuth")

    data class LaunchBiometricEnrollment(val easyAccessSecurityType: EasyAccessSecurityType) :
        LaunchAuthAction("LaunchBiometricEnrollment")

    protected constructor() : super("")

    protected constructor(actionId: String) : super(actionId)
}
