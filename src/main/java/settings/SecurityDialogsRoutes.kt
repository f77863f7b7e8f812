package settings

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navigation.popBackStackEntry
import app.security.dialog.showSecurityDialog
import app.security.dialog2.EasyAccessSecurityDialog
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType

// The two questions the biometrics module asks when the fingerprint log-in is turned on: create a
// passcode first, or set up a fingerprint on the device. Each closes only its own entry, so a screen
// its button opens stays.

/** "Set up a fingerprint first": the button opens the device's enrolment. */
@Composable
fun BiometricEnrollmentDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    showSecurityDialog(
        type = backStackEntry.securityType(),
        onDismissRequest = { navGraphBuilder.popBackStackEntry(backStackEntry) },
    )
}

/** "Create a passcode first": the button opens the passcode screen in the matching creation mode. */
@Composable
fun PasscodeActivationDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    EasyAccessSecurityDialog(
        easyAccessSecurityType = backStackEntry.securityType(),
        onDismissRequest = { navGraphBuilder.popBackStackEntry(backStackEntry) },
    )
}

private fun NavBackStackEntry.securityType(): EasyAccessSecurityType =
    arguments?.getParcelable<EasyAccessSecurityType>("type") ?: throw NullPointerException("parcel value not found")
