/*
 * Builds the navigation route string for the password creation screen. Each string parameter is
 * URL-encoded first. All ten values are then appended as name=value pairs after a question mark,
 * separated by commas in a fixed order.
 */
package passwordcreation

import app.navigation.encodeUrlArgument

fun PasswordCreationDefaultsHolder.PasswordCreationDefaults.buildRoute(
    demoPassword: String = emptyString,
    demoConfirmPassword: String = emptyString,
    checkInitially: Boolean = false,
    confirmPasswordInitiallyVisible: Boolean = false,
    flowType: Int = registrationFlowType,
    email: String,
    otpCode: String = emptyString,
    destination: String = defaultDestination,
    analyticsScreenName: String = defaultAnalyticsScreenName,
    popUpToRoute: String = emptyString
): String {
    val demoPwd = demoPassword.encodeUrlArgument()
    val demoConfirm = demoConfirmPassword.encodeUrlArgument()
    val emailEnc = email.encodeUrlArgument()
    val otpEnc = otpCode.encodeUrlArgument()
    val destEnc = destination.encodeUrlArgument()
    val analyticsEnc = analyticsScreenName.encodeUrlArgument()
    val popUpEnc = popUpToRoute.encodeUrlArgument()
    return buildString {
        append("PasswordCreationScreen?")
        append("demoPassword=")
        append(demoPwd)
        // Pairs are joined by commas rather than ampersands, so any route pattern that parses this
        // string must use the same separator and parameter names.
        append(",demoConfirmPassword=")
        append(demoConfirm)
        append(",checkInitially=")
        // Booleans and the flow type are appended unencoded through their text form, such as true
        // or false.
        append(checkInitially)
        append(",confirmPasswordInitiallyVisible=")
        append(confirmPasswordInitiallyVisible)
        append(",flowType=")
        append(flowType)
        append(",email=")
        append(emailEnc)
        append(",otpCode=")
        append(otpEnc)
        append(",destination=")
        append(destEnc)
        append(",analyticsScreenName=")
        append(analyticsEnc)
        append(",popUpToRoute=")
        append(popUpEnc)
    }
}
