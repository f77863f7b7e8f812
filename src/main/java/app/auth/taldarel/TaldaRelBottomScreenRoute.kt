package app.auth.taldarel

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import ge.tnet.superapp.features.auth.models.AccountPlatform
import gson.bundle.GsonBundle.gson
import app.navigation.encodeUrlArgument as encodeArg

/**
 * Navigation argument types and route builder for the merge-users bottom screen.
 *
 * The list of platforms and the user info are passed as JSON.
 *
 * Use [buildRoute] to construct the navigation path with actual values.
 */
object TaldaRelBottomScreenRoute {
    /**
     * Exposed for the arg configs; values travel as JSON in the route and as Parcelables in the
     * bundle.
     */
    val platformsType: NavType<ArrayList<AccountPlatform>> = PlatformsNavType()
    val userInfoType: NavType<UserInfoResponseAPIModel> = UserInfoNavType()

    private class UserInfoNavType : NavType<UserInfoResponseAPIModel>(isNullableAllowed = false) {
        override val name = "userInfo"

        override fun get(bundle: Bundle, key: String): UserInfoResponseAPIModel? {
            // The untyped getParcelable overload is deprecated on newer API levels; the warning is
            // silenced here.
            @Suppress("DEPRECATION")
            return bundle.getParcelable(key)
        }

        override fun parseValue(value: String): UserInfoResponseAPIModel {
            // Decodes the JSON that buildRoute wrote with the same gson instance.
            return gson.fromJson(value, UserInfoTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: UserInfoResponseAPIModel) {
            bundle.putParcelable(key, value)
        }
    }

    private class PlatformsNavType : NavType<ArrayList<AccountPlatform>>(isNullableAllowed = false) {
        override val name = "platforms"

        override fun get(bundle: Bundle, key: String): ArrayList<AccountPlatform> {
            // The !! throws if the key is missing, whereas the user info get returns null.
            @Suppress("DEPRECATION")
            return bundle.getParcelableArrayList(key)!!
        }

        override fun parseValue(value: String): ArrayList<AccountPlatform> {
            // The type token keeps the element type so gson builds AccountPlatform items, not
            // maps.
            return gson.fromJson(value, PlatformListTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: ArrayList<AccountPlatform>) {
            // ArrayList is required here because putParcelableArrayList only takes one.
            bundle.putParcelableArrayList(key, value)
        }
    }

    /**
     * Builds a concrete navigation route with the provided values.
     * The analytics screen name is always "merge select".
     *
     * @param userIdentifier The user identifier string.
     * @param mergeToken The merge token string.
     * @param platforms The list of platforms.
     * @param userInfo The user info model.
     * @param destination The destination route.
     * @param popUpToRoute The route to pop up to.
     * @return The fully-qualified navigation route string.
     */
    fun buildRoute(
        userIdentifier: String,
        mergeToken: String,
        platforms: ArrayList<AccountPlatform>?,
        userInfo: UserInfoResponseAPIModel,
        destination: String,
        popUpToRoute: String,
    ): String =
        "TaldaRelBottomScreen" +
            "?userIdentifier=${userIdentifier.encodeArg()}" +
            ",mergeToken=${mergeToken.encodeArg()}" +
            ",platforms=${gson.toJson(platforms).encodeArg()}" +
            ",userInfo=${gson.toJson(userInfo).encodeArg()}" +
            ",destination=${destination.encodeArg()}" +
            ",popUpToRoute=${popUpToRoute.encodeArg()}" +
            ",analyticsScreenName=${"merge select".encodeArg()}"

}
