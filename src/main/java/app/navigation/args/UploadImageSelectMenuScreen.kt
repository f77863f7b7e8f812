package app.navigation.args

import android.os.Bundle
import androidx.appcompat.widget.p_2
import app.navigation.NavArgumentDefinition
import app.navigation.NavArgumentDefaults
import app.navigation.NavBackStackEntry
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import gson.bundle.GsonBundle

/**
 * The route carries JSON, but the Bundle holds a Parcelable, which is the form
 * readUploadImageSelectMenuScreenArgs reads.
 */
val selectMenuTypeNavType: NavArgumentDefaults<UploadImageLaunchPointType> =
    object : NavArgumentDefaults<UploadImageLaunchPointType>(false) {
        override fun get(key: String, bundle: Bundle): UploadImageLaunchPointType? =
            bundle.get(key) as UploadImageLaunchPointType?

        override val name: String
            get() = "selectMenuType"

        override fun parseValue(value: String): UploadImageLaunchPointType =
            GsonBundle.gson.fromJson(value, UploadImageLaunchPointTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: UploadImageLaunchPointType) {
            bundle.putParcelable(key, value)
        }
    }

fun navArguments(): ArrayList<NavArgumentDefinition> = arrayListOf(
    p_2.V("isProfileImageAvailable", BooleanArgConfig),
    p_2.V("selectMenuType", ObjectNavArgConfig),
)

/**
 * The flag goes in as plain true/false text, and only selectMenuType is serialized to JSON first.
 */
fun buildRoute(isProfileImageAvailable: Boolean, selectMenuType: UploadImageLaunchPointType): String =
    "UploadImageSelectMenuScreen?isProfileImageAvailable=$isProfileImageAvailable,selectMenuType=${p_2.x(GsonBundle.gson.toJson(selectMenuType))}"

/**
 * A missing flag or missing arguments read as false, but a missing selectMenuType throws
 * NullPointerException.
 */
fun readUploadImageSelectMenuScreenArgs(backStackEntry: NavBackStackEntry): UploadImageSelectMenuScreenArgs =
    UploadImageSelectMenuScreenArgs(
        isProfileImageAvailable = backStackEntry.arguments?.getBoolean("isProfileImageAvailable") ?: false,
        selectMenuType = backStackEntry.arguments?.getParcelable<UploadImageLaunchPointType>("selectMenuType")
            ?: throw NullPointerException("parcel value not found"),
    )
