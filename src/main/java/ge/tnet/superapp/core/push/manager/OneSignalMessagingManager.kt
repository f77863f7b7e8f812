/*
 * Connects OneSignal push notifications to the app's action dispatcher and keeps this device's
 * push subscription id registered with the backend. initialize sets up the SDK, which must happen
 * before the other methods touch OneSignal. addNotificationListeners turns foreground
 * notifications into in-app notification actions and turns clicks into deep link actions. setToken
 * either registers a given token at once or, when the token is null, waits for subscription or
 * user changes. registerToken and revokeToken share registrationJob, so a newer registration or a
 * revocation cancels a registration that is still running.
 */
package ge.tnet.superapp.core.push.manager

import app.ui.action2.ActionDispatcher
import app.navigation.actions2.LinkAction
import app.navigation.actions2.ShowInAppNotificationData
import android.os.Build
import appinfo.AppInfo
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.push.api.models.CreatePushRegistrationBody
import ge.tnet.superapp.core.push.api.models.RevokePushRegistrationBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.onesignal.user.state.IUserStateObserver
import com.onesignal.user.state.UserChangedState
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import core.push.registration.PushRegistrationService
import pushmessaging.PushMessagingManager
import timber.log.Timber

class OneSignalMessagingManager(
    private val pushRegistrationService: PushRegistrationService,
    private val appInfo: AppInfo,
    private val actionDispatcher: ActionDispatcher,
    private val coroutineScope: CoroutineScope,
    /** Read when a token is registered: the manager is made as the Application starts. */
    private val deviceId: () -> String
) : PushMessagingManager {

    /**
     * Latest registration coroutine, kept so the next registerToken or revokeToken can cancel it;
     * null until the first registration.
     */
    private var registrationJob: Job? = null

    override fun addNotificationListeners() {
        // Runs for each notification that arrives while the app is in the foreground, and hands
        // its content to the dispatcher as ShowInAppNotificationData.
        OneSignal.Notifications.addForegroundLifecycleListener(
            object : INotificationLifecycleListener {
                override fun onWillDisplay(event: INotificationWillDisplayEvent) {
                    Timber.Forest.tag("OneSignalMessaging")
                    Timber.Forest.d("INotificationLifecycleListener.onWillDisplay   --- $event)")
                    val notification = event.notification
                    val additionalData = notification.additionalData
                    // Logs every payload key with its value for debugging; nothing read in this
                    // loop goes into the dispatched action.
                    if (additionalData != null) {
                        val iterator: Iterator<String> = additionalData.keys()
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                val key: String = iterator.next()
                                Timber.Forest.tag("OneSignalMessaging")
                                Timber.Forest.e("Key: $key, value: [${additionalData.get(key)}]")
                            }
                        }
                    }
                    // Missing fields become empty strings. A null notification id falls back to
                    // the notification's hashCode as text. opt returns null when the payload has
                    // no deeplink key, which gives an empty deep link.
                    actionDispatcher.dispatch(
                        ShowInAppNotificationData(
                            notificationId = (notification.notificationId ?: event.notification.hashCode()
                                .toString()),
                            title = notification.title ?: "",
                            description = notification.body ?: "",
                            imageUrl = notification.bigPicture ?: "",
                            deepLink = additionalData?.opt(
                                "deeplink"
                            )?.toString() ?: ""
                        )
                    )
                }
            }
        )

        // A click dispatches a DeepLinkAction only when the payload has a deeplink key; with no
        // payload or no such key, the click dispatches nothing.
        OneSignal.Notifications.addClickListener(
            object : INotificationClickListener {
                override fun onClick(event: INotificationClickEvent) {
                    Timber.Forest.tag("OneSignalMessaging")
                    Timber.Forest.d("INotificationClickListener.onClick   --- $event)")
                    val additionalData = event.notification.additionalData
                    if (additionalData != null) {
                        val iterator: Iterator<String> = additionalData.keys()
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                val key: String = iterator.next()
                                Timber.Forest.tag("OneSignalMessaging")
                                Timber.Forest.e("Key: $key, value: [${additionalData.get(key)}]")
                            }
                        }
                    }
                    additionalData?.opt("deeplink")?.let { deeplink ->
                        actionDispatcher.dispatch(LinkAction.DeepLinkAction(deeplink.toString()))
                    }
                }
            })
    }

    /**
     * Registers the id the SDK currently holds for this device's push subscription, whatever that
     * value is at call time.
     */
    override fun registerCurrentToken() {
        registerToken(OneSignal.User.pushSubscription.id)
    }

    override fun initialize(application: SuperApplication) {
        // Must run before any other OneSignal call in this class, since the SDK needs the
        // application context first.
        OneSignal.initWithContext(application, "YOUR_ONESIGNAL_APP_ID")
        // Keeps OneSignal from showing its own in-app messages while paused is true.
        OneSignal.InAppMessages.paused = true
    }

    override fun setToken(token: String?) {
        Timber.Forest.tag("OneSignalMessaging")
        Timber.Forest.d("setToken([$token])")
        Timber.Forest.tag("OneSignalMessaging")
        Timber.Forest.d("setToken   --- ${deviceId()})")
        // With a null token, registration waits on events instead: each subscription change
        // registers the new id, and each user state change registers the current id again. Every
        // call with null adds another pair of observers.
        if (token != null) registerToken(token) else {
            OneSignal.User.pushSubscription.addObserver(
                object : IPushSubscriptionObserver {
                    override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
                        Timber.Forest.tag("OneSignalMessaging")
                        Timber.Forest.d("Token ${state.current.id}")
                        registerToken(state.current.id)
                    }
                })
            OneSignal.User.addObserver(
                object : IUserStateObserver {
                    override fun onUserStateChange(state: UserChangedState) {
                        Timber.Forest.tag("OneSignalMessaging")
                        Timber.Forest.d("User state $state")
                        registerCurrentToken()
                    }
                }
            )
        }
    }

    override fun revokeToken() {
        Timber.Forest.tag("OneSignalMessaging")
        Timber.Forest.d("revokeToken([${OneSignal.User.pushSubscription.id}])")
        val id = OneSignal.User.pushSubscription.id
        // An empty id means there is nothing to revoke. Revocation runs on its own coroutine,
        // and a pending registration is cancelled first.
        registrationJob?.cancel()
        // The id is read once above, so the revoke request uses the same id that was logged.
        if (id.isNotEmpty()) coroutineScope.launch {
            pushRegistrationService.revokePushToken(RevokePushRegistrationBody(id))
        }
    }

    /**
     * Each call cancels the previous registration coroutine and starts a new one, so when calls
     * come in quick succession, the last token's request is the one left running. deviceId is
     * invoked only inside the coroutine, so it is read when the request is built.
     */
    fun registerToken(token: String) {
        Timber.Forest.tag("OneSignalMessaging")
        Timber.Forest.d("registerToken([$token])")
        registrationJob?.cancel()
        registrationJob = coroutineScope.launch {
            // The subscription id is sent in the firebase_token field, together with the app's
            // version name and code, the SDK level as the OS version, and the current deviceId.
            pushRegistrationService.registerPushToken(
                body = CreatePushRegistrationBody(
                    firebase_token = token,
                    application_version = appInfo.versionName,
                    application_build_number = appInfo.versionCode,
                    device_type_id = 2,
                    device_os_version = Build.VERSION.SDK_INT,
                    device_id = deviceId(),
                )
            )
        }
    }
}
