/*
 * Zero-argument composable object that renders PermissionsSheetContent for the screen state
 * captured at construction.
 */
package onboarding.permissions

import androidx.compose.runtime.Composable
import permissions.state.PermissionsScreenState

class PermissionsScreenWrapper(private val permissionsState: PermissionsScreenState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PermissionsSheetContent(permissionsState)
    }
}
