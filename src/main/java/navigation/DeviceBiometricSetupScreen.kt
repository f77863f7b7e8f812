package navigation

import app.navigation.encodeUrlArgument
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import gson.bundle.GsonBundle

/** The first run's device biometrics set-up: its route, with the biometric type it sets up. */
class DeviceBiometricSetupScreen {
    companion object {
        const val ROUTE = "DeviceBiometricSetupScreen?biometricType={biometricType}"
        val defaultBiometricType = EasyAccessSecurityType.FINGERPRINT
    }
}

/** The route of the set-up screen for [biometricType] (as JSON, like the biometrics dialogs' type). */
fun DeviceBiometricSetupScreen.Companion.routeBuilder(biometricType: EasyAccessSecurityType): String =
    "DeviceBiometricSetupScreen?biometricType=" + GsonBundle.gson.toJson(biometricType).encodeUrlArgument()
