/*
 * Groups the user identifier, destination and pop-up route strings as one immutable value.
 */
package passwordreset

data class PasswordResetScreenArgs(
    val userIdentifier: String,
    val destination: String,
    val popUpToRoute: String
)
