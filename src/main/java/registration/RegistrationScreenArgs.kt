/*
 * Holds the values handed to the registration screen, each as a non-null field with data-class
 * equality and copy.
 */
package registration

data class RegistrationScreenArgs(
    val email: String,
    val isPermissionsChecked: Boolean,
    val isConfidentialityPolicyChecked: Boolean,
    val destination: String,
    val analyticsScreenName: String,
    val popUpToRoute: String,
)
