/*
 * Identifiers for the three permission kinds, used as PermissionsItemType.id.
 */
package ge.tnet.superapp.features.onboarding.presentation.model

enum class Item {
    NOTIFICATIONS,
    FINGERPRINT,
    PASSCODE
}
