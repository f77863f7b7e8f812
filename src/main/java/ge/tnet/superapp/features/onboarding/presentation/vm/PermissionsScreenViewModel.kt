/*
 * Drives the permissions screen from a PermissionsContentModel received through navigation
 * arguments. A private MutableStateFlow holds the rows built by PermissionsScreenStateMapper. The
 * public state combines those rows with the passcode and fingerprint preference flows to recompute
 * each row's activated flag. Construction records a prompt date, and onAction handles toggles,
 * settings shortcuts and biometric results. On each resume it re-reads notification permission,
 * updates the rows and reports the result. Handled actions return null, and anything else is
 * returned unchanged.
 */
package ge.tnet.superapp.features.onboarding.presentation.vm

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.biometrics.BiometricAvailability
import app.navigation.actions2.LaunchAuthAction
import app.navigation.actions2.OpenSettingsAction
import app.navigation.args.PermissionsScreenArgs
import app.notification.NotificationAction
import app.notification.permissions.ActivateNotificationEvent
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsContentModel
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.onboarding.presentation.model.PermissionsItemType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import navigation.IntentNavigation
import permissionsmapper.PermissionsScreenStateMapper
import permissionsmapper.copyWithData
import lifecycle.LifecycleAction
import preferences.AppPreferences
import biometric.BiometricAuthState
import java.util.Calendar
import permissions.PermissionChecker

class PermissionsScreenViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val appPreferences: AppPreferences,
    private val intentNavigation: IntentNavigation,
    private val biometricSettings: BiometricAvailability
) : SuperViewModel(actionDispatcher) {

    /**
     * Throws as soon as the view model is created if the permissionsContent argument is absent
     * from the route.
     */
    private val args: PermissionsScreenArgs = PermissionsScreenArgs(
        savedStateHandle.get<PermissionsContentModel>("permissionsContent")
            ?: throw NullPointerException("parcel value not found")
    )

    private val _state = MutableStateFlow(PermissionsScreenStateMapper.fromList(args))

    /**
     * Recomputed whenever _state or either preference flow emits; notification status is read from
     * PermissionChecker only at that moment, so a permission change alone does not re-emit, which
     * is why ON_RESUME updates _state.
     */
    val state = combine(
        _state,
        appPreferences.passcodeActivatedFlow(),
        appPreferences.fingerprintEnabledFlow()
    ) { state, passcodeEnabled, fingerprintEnabled ->
        state.copyWithData(
            data = state.data.map { content ->
                val activated = when (content.permissionsItem) {
                    PermissionsItemType.NOTIFICATIONS -> {
                        PermissionChecker(context).isGranted()
                    }
                    PermissionsItemType.FINGERPRINT -> {
                        // Fingerprint counts as on only when biometrics are available, the
                        // preference is enabled and biometrics are usable, so a true preference
                        // still shows off if the device cannot use it.
                        biometricSettings.isBiometricAvailable() && fingerprintEnabled && biometricSettings.isBiometricUsable()
                    }
                    PermissionsItemType.PASSCODE -> {
                        passcodeEnabled
                    }
                }
                content.copy(
                    isActivated = activated
                )
            }
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = _state.value
        )

    init {
        // Both branches store the current time in milliseconds as the last prompt date: always
        // when opened for the notification prompt, otherwise only while notification permission is
        // still missing.
        if (args.permissionsContent.displayNotificationPermissionContent) {
            appPreferences.setLastPermissionsPromptDate(Calendar.getInstance().time.time)
        } else if (!PermissionChecker(context).isGranted()) {
            appPreferences.setLastPermissionsPromptDate(Calendar.getInstance().time.time)
        }
    }

    override fun onAction(action: Action): Action? {
        when(action) {
            is NotificationAction.ActiveNotification -> {
                if (action.active) {
                    // A grant clears the stored prompt date, and a refusal restarts it from now;
                    // that date feeds the day-window checks in DisplayPermissionsScreenManager.
                    appPreferences.clearPermissionsPromptDate()
                } else {
                    appPreferences.setLastPermissionsPromptDate(Calendar.getInstance().time.time)
                }
            }

            is NotificationAction.ActivateFingerprintAuthentication ->
                actionDispatcher.dispatch(
                    LaunchAuthAction.EnableBiometricAuth(EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS)
                )

            is OpenSettingsAction -> intentNavigation.openAppSettings()

            is BiometricAuthState.BiometricAuthSuccess -> {
                // Only the preference is set here; the fingerprint row follows through
                // fingerprintEnabledFlow in state.
                appPreferences.setFingerprintEnabled(true)
            }

            is NotificationAction.OpenNotificationSettings -> {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    // NEW_TASK lets startActivity run from a context that is not an Activity.
                    flags = flags + Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(Settings.EXTRA_APP_PACKAGE, intentNavigation.context.packageName)
                }.also {
                    intentNavigation.context.startActivity(it)
                }
            }

            is LifecycleAction.LifecycleEventAction -> {
                // On each resume, such as returning from system settings, the notification status
                // is re-read three times. It is broadcast as ActiveNotification, written into the
                // notifications row of _state, and reported with the launch point as
                // ActivateNotificationEvent.
                if (action.event == Lifecycle.Event.ON_RESUME) {
                    actionDispatcher.dispatch(
                        NotificationAction.ActiveNotification(
                            PermissionChecker(context).isGranted()
                        )
                    )
                    _state.update {
                        it.copyWithData(
                            it.data.map { content ->
                                when(content.permissionsItem) {
                                    PermissionsItemType.NOTIFICATIONS -> {
                                        content.copy(
                                            isActivated = PermissionChecker(context).isGranted()
                                        )
                                    }

                                    else -> content
                                }
                            }
                        )
                    }
                    actionDispatcher.dispatch(
                        ActivateNotificationEvent(
                            launchPoint = args.permissionsContent.launchPoint,
                            value = PermissionChecker(context).isGranted()
                        )
                    )
                }
            }

            else -> return action
        }
        return null
    }

}
