/*
 * Zero-argument composable object that renders PermissionsDescription with the activated flag
 * fixed at construction.
 */
package onboarding.permissions

import androidx.compose.runtime.Composable

class PermissionsScreenFlagWrapper(private val activated: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PermissionsDescription(activated)
    }
}
