/*
 * Holds BIRTHDAY_MIN_YEAR, an internal constant for the personal-information screens.
 */
package ge.tnet.superapp.features.settings.presentation.personalInformation.model

object Constants {
    internal const val BIRTHDAY_MIN_YEAR = -85
}
