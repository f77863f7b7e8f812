/*
 * Callback object that writes each grant result into the shared notificationGranted state.
 */
package onboarding.permissions

import androidx.compose.runtime.MutableState

class PermissionStateSetter(
    private val notificationGranted: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        notificationGranted.value = isGranted
    }
}
