/*
 * Registers the start-up routes on a navigation graph builder: four screens without arguments,
 * whose routes end in "?", and the device biometrics set-up. Each destination hands its back-stack
 * entry to its content composable, which reads any arguments from it.
 */
package navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import destinations.biometricEnrollmentTypeArgument
import screens.DeviceBiometricSetupContent
import screens.ForceUpdateScreenContent
import screens.IntroScreenContent
import screens.IntroSetUpScreenContent
import screens.MaintenanceScreenContent

/** The routes IntroChainManager picks at the app's start, before Home. */
fun NavGraphBuilder.registerIntroChainRoutes() {
    composable(route = "MaintenanceScreen?") { MaintenanceScreenContent(it) }
    composable(route = "IntroSetUpScreen?") { IntroSetUpScreenContent(it) }
    composable(route = "IntroScreen?") { IntroScreenContent(it) }
    composable(route = "ForceUpdateScreen?") { ForceUpdateScreenContent(it) }
    // The argument name must match the {biometricType} placeholder of
    // DeviceBiometricSetupScreen.ROUTE, or routes from routeBuilder will not carry the type to the
    // screen.
    composable(
        route = DeviceBiometricSetupScreen.ROUTE,
        arguments = listOf(navArgument("biometricType", biometricEnrollmentTypeArgument)),
    ) { DeviceBiometricSetupContent(it) }
}
