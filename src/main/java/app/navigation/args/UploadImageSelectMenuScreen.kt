/*
 * Defines both ends of the UploadImageSelectMenuScreen route. buildRoute writes
 * isProfileImageAvailable as plain text and selectMenuType as JSON passed through
 * encodeUrlArgument, while navArguments declares the two arguments. selectMenuTypeNavType parses
 * that JSON with UploadImageLaunchPointTypeToken and puts the result in the Bundle as a
 * Parcelable. readUploadImageSelectMenuScreenArgs then reads both keys back from the back-stack
 * entry, so the key strings must match in all three places.
 */
package app.navigation.args

import androidx.navigation.navArgument
import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import gson.bundle.GsonBundle

val selectMenuTypeNavType: NavType<UploadImageLaunchPointType> =
    object : NavType<UploadImageLaunchPointType>(false) {
        override fun get(bundle: Bundle, key: String): UploadImageLaunchPointType? =
            bundle.get(key) as UploadImageLaunchPointType?

        override val name: String
            get() = "selectMenuType"

        override fun parseValue(value: String): UploadImageLaunchPointType =
            GsonBundle.gson.fromJson(value, UploadImageLaunchPointTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: UploadImageLaunchPointType) {
            bundle.putParcelable(key, value)
        }
    }

fun navArguments(): ArrayList<NamedNavArgument> = arrayListOf(
    navArgument("isProfileImageAvailable", BooleanArgConfig),
    navArgument("selectMenuType", ObjectNavArgConfig),
)

fun buildRoute(isProfileImageAvailable: Boolean, selectMenuType: UploadImageLaunchPointType): String =
    "UploadImageSelectMenuScreen?isProfileImageAvailable=$isProfileImageAvailable,selectMenuType=${GsonBundle.gson.toJson(selectMenuType).encodeUrlArgument()}"

/**
 * A missing boolean falls back to false, while a missing selectMenuType throws
 * NullPointerException instead of returning a default.
 */
fun readUploadImageSelectMenuScreenArgs(backStackEntry: NavBackStackEntry): UploadImageSelectMenuScreenArgs =
    UploadImageSelectMenuScreenArgs(
        isProfileImageAvailable = backStackEntry.arguments?.getBoolean("isProfileImageAvailable") ?: false,
        selectMenuType = backStackEntry.arguments?.getParcelable<UploadImageLaunchPointType>("selectMenuType")
            ?: throw NullPointerException("parcel value not found"),
    )
