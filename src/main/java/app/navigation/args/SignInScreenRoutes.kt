/*
 * Builds the sign-in screen's route and supplies the NavType for its SocialAuthError argument.
 * Text values are escaped with encodeUrlArgument, and the error object travels in the route as
 * JSON from the shared GsonBundle Gson instance. socialAuthErrorType turns that JSON back into a
 * SocialAuthError, or moves the object through a Bundle as a Parcelable.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError
import gson.bundle.GsonBundle
import app.navigation.encodeUrlArgument as encodeParam

object SignInScreenRoutes {

    /**
     * Null is not allowed for this type, unlike the OTP field type, though get still returns null
     * when the Bundle lacks the key.
     */
    val socialAuthErrorType = object : NavType<SocialAuthError>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): SocialAuthError? {
            return bundle.getParcelable(key)
        }

        override val name = "socialAuthError"

        override fun parseValue(value: String): SocialAuthError {
            return GsonBundle.gson.fromJson(value, SocialAuthErrorToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: SocialAuthError) {
            bundle.putParcelable(key, value)
        }
    }

    /**
     * Being an extension on SignInScreenDefaults.Defaults declared inside this object, it needs
     * both receivers in scope; the Defaults receiver supplies the authType, flowType,
     * socialAuthError, destination and popUpToRoute defaults.
     */
    fun SignInScreenDefaults.Defaults.buildSignInRoute(
        userId: String = "",
        authType: Int = defaultAuthType,
        demoPassword: String = "",
        flowType: Int = defaultFlowType,
        socialAuthError: SocialAuthError = defaultSocialAuthError,
        destination: String = homeDestination,
        analyticsScreenName: String = "login",
        popUpToRoute: String = emptyPopUpToRoute
    ): String {
        val encodedUserId = userId.encodeParam()
        val encodedPassword = demoPassword.encodeParam()
        val encodedSocialAuthError = GsonBundle.gson.toJson(socialAuthError).encodeParam()
        val encodedDestination = destination.encodeParam()
        val encodedAnalyticsScreenName = analyticsScreenName.encodeParam()
        val encodedPopUpToRoute = popUpToRoute.encodeParam()

        // Pairs are separated by commas; authType and flowType are Ints and go in without
        // escaping.
        return "SignInScreen?" +
                "userId=$encodedUserId," +
                "authType=$authType," +
                "demoPassword=$encodedPassword," +
                "flowType=$flowType," +
                "socialAuthError=$encodedSocialAuthError," +
                "destination=$encodedDestination," +
                "analyticsScreenName=$encodedAnalyticsScreenName," +
                "popUpToRoute=$encodedPopUpToRoute"
    }
}
