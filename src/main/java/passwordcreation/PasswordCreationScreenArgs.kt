package passwordcreation

/**
 * Holds the ten values that buildRoute writes into the route, one property per route parameter,
 * with matching names.
 */
data class PasswordCreationScreenArgs(
    val demoPassword: String,
    val demoConfirmPassword: String,
    val checkInitially: Boolean,
    val confirmPasswordInitiallyVisible: Boolean,
    val flowType: Int,
    val email: String,
    val otpCode: String,
    val destination: String,
    val analyticsScreenName: String,
    val popUpToRoute: String
)
