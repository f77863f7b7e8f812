/*
 * Groups every profile-registration value into one immutable data class, which gets generated
 * equals, copy and component functions. selectedDate is held as a Long, gender and flowType as
 * Int, and the phone-number and platform lists as String arrays.
 */
package app.navigation3

data class ProfileRegistrationScreenArgs(
    val phoneNumber: String,
    val username: String,
    val selectedDate: Long,
    val openDatePicker: Boolean,
    val gender: Int,
    val flowType: Int,
    val phoneNumberListInitially: Array<String>,
    val email: String,
    val password: String,
    val passwordRepeat: String,
    val selectedPlatforms: Array<String>,
    val mergeToken: String,
    val sessionToken: String,
    val otpCheckRequired: Boolean,
    val checkPhoneOnLaunch: Boolean,
    val destination: String,
    val analyticsScreenName: String,
    val popUpToRoute: String
)
