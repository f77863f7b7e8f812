package permissionsmapper

import app.navigation.args.PermissionsScreenArgs
import ge.tnet.superapp.features.onboarding.presentation.model.PermissionsItemType
import ge.tnet.superapp.features.onboarding.presentation.model.PermissionsStateModel
import permissions.state.PermissionsScreenState

/**
 * The permissions screen's first state, from the route's content model: one row per
 * PermissionsItemType, in its order (notifications first: the notification-only mode shows row 0).
 * The fingerprint row is available only on a device with the hardware.
 */
object PermissionsScreenStateMapper {
    fun fromList(args: PermissionsScreenArgs): PermissionsScreenState {
        val content = args.permissionsContent
        return PermissionsScreenState(
            data = PermissionsItemType.entries.map { type ->
                when (type) {
                    PermissionsItemType.NOTIFICATIONS -> PermissionsStateModel(type, content.isNotificationActive, true)
                    PermissionsItemType.FINGERPRINT -> PermissionsStateModel(type, content.isFingerPrintActive, content.isFingerprintAvailable)
                    PermissionsItemType.PASSCODE -> PermissionsStateModel(type, content.isPasscodeActive, true)
                }
            },
            displayNotificationPermissionContent = content.displayNotificationPermissionContent,
        )
    }
}

/** The same screen with its rows replaced. */
fun PermissionsScreenState.copyWithData(data: List<PermissionsStateModel>): PermissionsScreenState = copy(data = data)
