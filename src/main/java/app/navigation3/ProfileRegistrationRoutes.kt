/*
 * Builds the navigation string for ProfileRegistrationScreen, percent-encoding every free-text and
 * array argument so that each one stays a single query value.
 */
package app.navigation3

import android.net.Uri
import gson.bundle.GsonBundle as GsonProvider

/**
 * Uri.encode also escapes commas, so a value never breaks the comma-separated list below; for
 * example "a,b" becomes "a%2Cb", and an empty string stays empty.
 */
private fun encodeQueryValue(value: String): String =
    Uri.encode(value)

/** Holds the ProfileRegistrationScreen route builder below. */
object ProfileRegistrationRoutes

/**
 * flowType and email have no default, so every caller must pass them; the other arguments fall
 * back to empty strings, zero or ProfileDefaults.
 */
fun ProfileRegistrationRoutes.profileRegistrationRoute(
    phoneNumber: String = "",
    username: String = ProfileDefaults.USERNAME,
    selectedDate: Long = 0L,
    gender: Int = ProfileDefaults.GENDER_EMPTY,
    flowType: Int,
    phoneNumberListInitially: Array<String> = ProfileDefaults.PHONE_NUMBERS,
    email: String,
    password: String = ProfileDefaults.PASSWORD,
    passwordRepeat: String = ProfileDefaults.PASSWORD_REPEAT,
    selectedPlatforms: Array<String> = ProfileDefaults.SELECTED_PLATFORMS,
    mergeToken: String = ProfileDefaults.MERGE_TOKEN,
    sessionToken: String = "",
    otpCheckRequired: Boolean = ProfileDefaults.OTP_CHECK_REQUIRED,
    destination: String = ProfileDefaults.DESTINATION,
    analyticsScreenName: String = ProfileDefaults.ANALYTICS_SCREEN_NAME,
    popUpToRoute: String = ProfileDefaults.POP_UP_TO_ROUTE
): String {
    val phone = encodeQueryValue(phoneNumber)
    val encodedUsername = encodeQueryValue(username)
    val gson = GsonProvider.gson
    // Arrays are written as JSON text and then encoded, so ["1","2"] becomes
    // %5B%221%22%2C%222%22%5D.
    val phoneList = encodeQueryValue(gson.toJson(phoneNumberListInitially))
    val encodedEmail = encodeQueryValue(email)
    val encodedPassword = encodeQueryValue(password)
    val repeat = encodeQueryValue(passwordRepeat)
    val platforms = encodeQueryValue(gson.toJson(selectedPlatforms))
    val encodedMergeToken = encodeQueryValue(mergeToken)
    val encodedSessionToken = encodeQueryValue(sessionToken)
    val encodedDestination = encodeQueryValue(destination)
    val encodedAnalyticsScreenName = encodeQueryValue(analyticsScreenName)
    val encodedPopUpToRoute = encodeQueryValue(popUpToRoute)

    // Parameters after "?" are joined by commas rather than "&", in this fixed order.
    return buildString {
        append("ProfileRegistrationScreen?phoneNumber=")
        append(phone)
        append(",username=")
        append(encodedUsername)
        append(",selectedDate=")
        // Numbers and booleans are appended raw because their text holds no comma; a selectedDate
        // of 0 yields "selectedDate=0".
        append(selectedDate)
        append(",openDatePicker=")
        // openDatePicker and checkPhoneOnLaunch are always written as false, and callers cannot
        // set them.
        append(false)
        append(",gender=")
        append(gender)
        append(",flowType=")
        append(flowType)
        append(",phoneNumberListInitially=")
        append(phoneList)
        append(",email=")
        append(encodedEmail)
        append(",password=")
        append(encodedPassword)
        append(",passwordRepeat=")
        append(repeat)
        append(",selectedPlatforms=")
        append(platforms)
        append(",mergeToken=")
        append(encodedMergeToken)
        append(",sessionToken=")
        append(encodedSessionToken)
        append(",otpCheckRequired=")
        append(otpCheckRequired)
        append(",checkPhoneOnLaunch=")
        append(false)
        append(",destination=")
        append(encodedDestination)
        append(",analyticsScreenName=")
        append(encodedAnalyticsScreenName)
        append(",popUpToRoute=")
        append(encodedPopUpToRoute)
    }
}
