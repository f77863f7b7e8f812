/*
 * Exposes initialValue, an Int of zero, for this navigation package.
 */
package personalinformation.nav

object PersonalInformationConstants {
    val initialValue = 0
}
