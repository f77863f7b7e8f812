package accountselection

import app.profile.registration.ProfileRegistrationScreenState as ProfileRegistrationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Sends the completed profile with the merge token and goes on to the success screen. */
fun MergeUserProfileHandler.proceedToDestination(
    scope: CoroutineScope,
    state: MutableStateFlow<ProfileRegistrationState>,
    destination: String,
) {
    scope.launch(telemetry?.io ?: scope.coroutineContext) {
        MergeUserProfileCoroutine(state, this@proceedToDestination, destination).invoke()
    }
}
