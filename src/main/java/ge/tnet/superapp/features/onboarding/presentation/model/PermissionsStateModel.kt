/*
 * One permission row: its type plus activated and availability flags.
 */
package ge.tnet.superapp.features.onboarding.presentation.model

data class PermissionsStateModel(
    val permissionsItem: PermissionsItemType,
    val isActivated: Boolean,
    val isAvailable: Boolean
)
