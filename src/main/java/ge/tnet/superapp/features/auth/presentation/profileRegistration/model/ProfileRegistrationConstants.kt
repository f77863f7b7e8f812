/*
 * Holds one constant, BIRTHDAY_MIN_YEAR, set to -85, for profile registration code.
 */
package ge.tnet.superapp.features.auth.presentation.profileRegistration.model

object ProfileRegistrationConstants {
    const val BIRTHDAY_MIN_YEAR = -85
}
