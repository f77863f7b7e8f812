/*
 * Collects default values for profile-registration navigation arguments in a named companion
 * object. The NavArg configurators in this package read these values as their defaultValue.
 */
package app.navigation3

import ge.tnet.superapp.core.data.model.Gender

interface ProfileDefaults {

    companion object ProfileDefaultValues {
        val USERNAME = ""
        /**
         * Stored as the enum's ordinal to fit IntType arguments, so this number shifts if Gender's
         * constants are reordered.
         */
        val GENDER_EMPTY = Gender.empty.ordinal
        val PHONE_NUMBERS = emptyArray<String>()
        val SELECTED_PLATFORMS = emptyArray<String>()
        val EMAIL = ""
        val PASSWORD = ""
        val PASSWORD_REPEAT = ""
        val DESTINATION = ""
        val MERGE_TOKEN = ""

        val OTP_CHECK_REQUIRED = true

        val POP_UP_TO_ROUTE = "Home"

        val ANALYTICS_SCREEN_NAME = "onboarding user details setup"
    }

}
