/*
 * Turns a click on one permission row into its action: the row's item type decides between calling
 * the supplied grant callback for notifications, dispatching a fingerprint-activation action, and
 * dispatching navigation to the passcode screen. The class is itself a () -> Unit, so an instance
 * can be passed straight to anything that expects a click callback.
 */
package onboarding.permissions

import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import ge.tnet.superapp.features.onboarding.presentation.model.PermissionsItemType
import ge.tnet.superapp.features.onboarding.presentation.model.PermissionsStateModel
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.navigation.args.PasscodeDefaultsHolder
import passcode.passcodeScreenRoute
import app.notification.NotificationAction

class PermissionsItemClick(
    private val permissionsStateModel: PermissionsStateModel,
    private val grantPermission: () -> Unit,
    private val navigator: ActionDispatcher
) : () -> Unit {
    override fun invoke() {
        // Notifications are the only case that goes through the caller's callback. The other two
        // cases go through the action dispatcher instead.
        when (permissionsStateModel.permissionsItem) {
            PermissionsItemType.NOTIFICATIONS -> {
                grantPermission.invoke()
            }
            PermissionsItemType.FINGERPRINT -> {
                navigator.dispatch(NotificationAction.ActivateFingerprintAuthentication)
            }
            PermissionsItemType.PASSCODE -> {
                navigator.dispatch(
                    NavigateAction(
                        destination =
                            passcodeScreenRoute(
                                defaults = PasscodeDefaultsHolder,
                                passcodeType = PasscodeType.CREATE_FOR_PERMISSIONS
                            )
                    )
                )
            }
        }
    }
}
