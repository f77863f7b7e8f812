/*
 * Builds the OTP screen's route string and supplies the NavType that carries its
 * PersonalInformationField argument. buildOtpRoute escapes each text value with encodeUrlArgument
 * and turns the field into JSON with the shared GsonBundle Gson instance. personalDetailsFieldType
 * reads that JSON back when the value comes from the route, and otherwise moves the object through
 * a Bundle as a Parcelable.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import gson.bundle.GsonBundle
import app.navigation.encodeUrlArgument as encodeParam

object OtpScreenRoutes {

    val personalDetailsFieldType = object : NavType<PersonalInformationField?>(isNullableAllowed = true) {
        override fun get(bundle: Bundle, key: String): PersonalInformationField? {
            return bundle.getParcelable(key)
        }

        override val name: String = "personalDetailsField"

        // Route text arrives as JSON; a literal null yields a null field, which isNullableAllowed
        // permits.
        override fun parseValue(value: String): PersonalInformationField? {
            return GsonBundle.gson.fromJson(value, PersonalInformationFieldToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: PersonalInformationField?) {
            bundle.putParcelable(key, value)
        }
    }

    fun buildOtpRoute(
        flowType: Int,
        userIdentifier: String,
        mergeToken: String = "",
        password: String = "",
        personalDetailsField: PersonalInformationField? = null,
        titleResIdOverride: Int = -1,
        newEmail: String = "",
        destination: String = "Home",
        popUpToRoute: String = ""
    ): String {
        val encodedUserIdentifier = userIdentifier.encodeParam()
        val encodedMergeToken = mergeToken.encodeParam()
        val encodedPassword = password.encodeParam()
        // Gson renders a null field as the text null, so the default call still produces a value
        // that parseValue can read.
        val encodedField = GsonBundle.gson.toJson(personalDetailsField).encodeParam()
        val encodedNewEmail = newEmail.encodeParam()
        val encodedDestination = destination.encodeParam()
        val encodedPopUpToRoute = popUpToRoute.encodeParam()

        // Pairs are joined by commas and profileEdit is always false here; Int values go in
        // unescaped, so flowType=2 with no override gives flowType=2 and titleResIdOverride=-1.
        return "OTPScreen?" +
                "flowType=$flowType," +
                "userIdentifier=$encodedUserIdentifier," +
                "profileEdit=false," +
                "mergeToken=$encodedMergeToken," +
                "password=$encodedPassword," +
                "personalDetailsField=$encodedField," +
                "titleResIdOverride=$titleResIdOverride," +
                "newEmail=$encodedNewEmail," +
                "destination=$encodedDestination," +
                "popUpToRoute=$encodedPopUpToRoute"
    }
}
