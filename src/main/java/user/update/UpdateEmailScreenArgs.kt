/*
 * Groups four string values: user identifier, merge token, password and destination.
 */
package user.update

data class UpdateEmailScreenArgs(
    val userIdentifier: String,
    val mergeToken: String,
    val password: String,
    val destination: String,
)
