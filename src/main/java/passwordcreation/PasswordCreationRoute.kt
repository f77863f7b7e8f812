package passwordcreation

import androidx.appcompat.widget.p_2

/**
 * email has no default; every other parameter falls back to PasswordCreationDefaults.
 */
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
    // Every string value goes through p_2.x before insertion; booleans and flowType are appended
    // as they are.
    val demoPwd = p_2.x(demoPassword)
    val demoConfirm = p_2.x(demoConfirmPassword)
    val emailEnc = p_2.x(email)
    val otpEnc = p_2.x(otpCode)
    val destEnc = p_2.x(destination)
    val analyticsEnc = p_2.x(analyticsScreenName)
    val popUpEnc = p_2.x(popUpToRoute)
    return buildString {
        // With defaults, the output reads "...,checkInitially=false,...,flowType=<registration
        // ordinal>,...". Key names must match the declared nav arguments.
        append("PasswordCreationScreen?")
        append("demoPassword=")
        append(demoPwd)
        append(",demoConfirmPassword=")
        append(demoConfirm)
        append(",checkInitially=")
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
