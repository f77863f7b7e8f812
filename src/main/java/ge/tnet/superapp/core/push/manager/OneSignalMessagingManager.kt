package ge.tnet.superapp.core.push.manager

import app.ui.action2.ActionDispatcher
import android.os.Build
import appinfo.AppInfo
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.push.api.models.CreatePushRegistrationBody
import ge.tnet.superapp.core.push.api.models.RevokePushRegistrationBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notificationaction.NotificationClicked
import notificationaction.NotificationReceived
import pushmessaging.PushMessagingManager
import pushregistration.PushRegistrationService

class OneSignalMessagingManager(
    private val pushRegistrationService: PushRegistrationService,
    private val appInfo: AppInfo,
    private val actionDispatcher: ActionDispatcher,
    private val coroutineScope: CoroutineScope,
    private val deviceId: String
) : PushMessagingManager {

    /**
     * Only the newest registration is kept, so a new token can cancel one that is still pending.
     */
    private var registrationJob: Job? = null

    override fun addNotificationListeners() {
        da.b_2.a().notifications.addForegroundLifecycleListener(
            object : Ya.j_2 {
                override fun onWillDisplay(event: Ya.m) {
                    HC.a_2.a.h("OneSignalMessaging")
                    HC.a_2.a.a("INotificationLifecycleListener.onWillDisplay   --- $event)")
                    val notification = event.notification
                    val additionalData = notification.additionalData
                    if (additionalData != null) {
                        val iterator: Iterator<String> = additionalData.keys()
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                val key: String = iterator.next()
                                HC.a_2.a.h("OneSignalMessaging")
                                HC.a_2.a.b("Key: $key, value: [${additionalData.get(key)}]")
                            }
                        }
                    }
                    // The id falls back to the notification's hash code, and missing text fields
                    // become empty strings, so listeners always get non-null values.
                    actionDispatcher.dispatch(
                        NotificationReceived(
                            id = (notification.notificationId ?: event.notification.hashCode()
                                .toString()),
                            title = notification.title ?: "",
                            description = notification.body ?: "",
                            bigImage = notification.bigPicture ?: "",
                            deeplink = additionalData?.opt(
                                "deeplink"
                            )?.toString() ?: ""
                        )
                    )
                }
            }
        )

        da.b_2.a().notifications.addClickListener(
            object : Ya.h_2 {
                override fun onClick(event: Ya.g_2) {
                    HC.a_2.a.h("OneSignalMessaging")
                    HC.a_2.a.a("INotificationClickListener.onClick   --- $event)")
                    val additionalData = event.notification.additionalData
                    if (additionalData != null) {
                        val iterator: Iterator<String> = additionalData.keys()
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                val key: String = iterator.next()
                                HC.a_2.a.h("OneSignalMessaging")
                                HC.a_2.a.b("Key: $key, value: [${additionalData.get(key)}]")
                            }
                        }
                    }
                    // A click dispatches only when the payload has a deeplink entry; other clicks
                    // are logged and dropped.
                    additionalData?.opt("deeplink")?.let { deeplink ->
                        actionDispatcher.dispatch(NotificationClicked.Deeplink(deeplink.toString()))
                    }
                }
            })
    }

    override fun registerCurrentToken() {
        registerToken(da.b_2.a().user.pushSubscription.id)
    }

    override fun initialize(application: SuperApplication) {
        da.b_2.a().initWithContext(application, "YOUR_ONESIGNAL_APP_ID")
        // In-app messages stay paused from initialization on.
        da.b_2.a().inAppMessages.paused = true
    }

    override fun setToken(token: String?) {
        HC.a_2.a.h("OneSignalMessaging")
        HC.a_2.a.a("setToken([$token])")
        HC.a_2.a.h("OneSignalMessaging")
        HC.a_2.a.a("setToken   --- $deviceId)")
        // Without a token, registration waits for subscription or user state changes. Each call
        // adds two more observers, so repeated calls register the token repeatedly.
        if (token != null) registerToken(token) else {
            da.b_2.a().user.pushSubscription.addObserver(
                object : Lb.c_2 {
                    override fun onPushSubscriptionChange(state: Lb.f_2) {
                        HC.a_2.a.h("OneSignalMessaging")
                        HC.a_2.a.a("Token ${state.current.id}")
                        registerToken(state.current.id)
                    }
                })
            da.b_2.a().user.addObserver(
                object : Kb.a_2 {
                    override fun onUserStateChange(state: Kb.b_2) {
                        HC.a_2.a.h("OneSignalMessaging")
                        HC.a_2.a.a("User state $state")
                        // A user state change re-registers whatever subscription id is current.
                        registerCurrentToken()
                    }
                }
            )
        }
    }

    override fun revokeToken() {
        HC.a_2.a.h("OneSignalMessaging")
        HC.a_2.a.a("revokeToken([${da.b_2.a().user.pushSubscription.id}])")
        val id = da.b_2.a().user.pushSubscription.id
        // An empty id means there is nothing to revoke. Revocation runs on its own coroutine,
        // separate from registrationJob, so it can overlap a pending registration.
        if (id.isNotEmpty()) coroutineScope.launch {
            pushRegistrationService.revokeRegistration(RevokePushRegistrationBody(id))
        }
    }

    fun registerToken(token: String) {
        HC.a_2.a.h("OneSignalMessaging")
        HC.a_2.a.a("registerToken([$token])")
        // Cancelling first leaves only the latest token's request running, although a request that
        // has already been sent may still reach the server.
        registrationJob?.cancel()
        registrationJob = coroutineScope.launch {
            pushRegistrationService.createRegistration(
                body = CreatePushRegistrationBody(
                    deviceToken = token,
                    appVersionName = "1.20.1",
                    appVersionCode = 2714,
                    deviceOs = 2,
                    deviceOsVersion = Build.VERSION.SDK_INT,
                    deviceIdentityId = deviceId,
                    messagingType = "ONESIGNAL".lowercase()
                )
            )
        }
    }
}
