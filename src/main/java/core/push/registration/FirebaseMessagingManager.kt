/*
 * The static fetch method asks Firebase for the token, and its success callback stores the token
 * on the manager and passes it to registerToken. registerToken builds the registration body from
 * the app version, the OS API level and the device id, then sends it in a coroutine launched on
 * the given scope. registerJob is shared with revokeToken, which cancels that job, clears the
 * stored token and asks Firebase to delete its token, so a registration still in flight is
 * dropped.
 */
package core.push.registration

import android.os.Build
import appinfo.AppInfo
import com.google.firebase.messaging.FirebaseMessaging
import ge.tnet.superapp.core.push.api.models.CreatePushRegistrationBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fetches the Firebase messaging token and registers it for this device
 * with the push registration service.
 */
class FirebaseMessagingManager(
    val pushRegistrationService: PushRegistrationService,
    private val appInfo: AppInfo,
    private val coroutineScope: CoroutineScope,
    private val deviceId: String
) {
    private var token: String? = null
    /**
     * Handle to the most recently launched registration, kept so that a newer registration or
     * revokeToken can cancel it.
     */
    private var registerJob: Job? = null

    companion object {
        @JvmStatic
        fun fetchFirebaseToken(firebaseMessagingManager: FirebaseMessagingManager) {
            Timber.tag("FirebaseMessaging").v("setToken([null])")
            Timber.tag("FirebaseMessaging").v("setToken   --- ${firebaseMessagingManager.deviceId})")
            // The fetch is asynchronous; on failure the error is only logged and nothing retries.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    Timber.tag("FirebaseMessaging").v("Token $token")
                    firebaseMessagingManager.token = token
                    firebaseMessagingManager.registerToken(token)
                }
                .addOnFailureListener { exception ->
                    Timber.e(exception, "Fetching FCM registration token failed")
                }
        }
    }

    fun registerToken(token: String) {
        Timber.tag("FirebaseMessaging").v("registerToken([$token])")

        // Only the latest registration request is kept running
        registerJob?.cancel()
        // Cancelling has no effect on a previous job that has already completed.
        registerJob = coroutineScope.launch {
            val appBuildVersionCode = appInfo.versionCode
            val buildVersionName = appInfo.versionName
            val androidOsVersion = Build.VERSION.SDK_INT
            val appType = 2

            val createRequestBody = CreatePushRegistrationBody(
                firebase_token = token,
                application_version = buildVersionName,
                application_build_number = appBuildVersionCode,
                device_type_id = appType,
                device_os_version = androidOsVersion,
                device_id = deviceId,
            )
            // The service call's result is discarded, so nothing here reports whether registration
            // succeeded.
            pushRegistrationService.registerPushToken(createRequestBody)
        }
    }

    /** Sign-out: the pending registration is dropped and the device's FCM token deleted. */
    fun revokeToken() {
        registerJob?.cancel()
        token = null
        FirebaseMessaging.getInstance().deleteToken()
    }
}
