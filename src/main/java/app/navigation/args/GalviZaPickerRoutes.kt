/*
 * Builds the picker screen's route string and provides the NavType that restores its launch point
 * argument. galviZaPickerRoute turns the launch point into JSON with GsonBundle.gson and
 * URL-encodes every value; parseValue turns that JSON back into the type, while put and get keep
 * the parsed value in a Bundle as a Parcelable.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import gson.bundle.GsonBundle

object GalviZaPickerRoutes {
    /**
     * Declared non-nullable, so a null launch point is not accepted for this argument.
     */
    val launchPointNavType = object : NavType<GalviZaLaunchPointType>(isNullableAllowed = false) {
        override val name: String = "launchPoint"

        override fun put(
            bundle: Bundle,
            key: String,
            value: GalviZaLaunchPointType
        ) {
            bundle.putParcelable(key, value)
        }

        @Suppress("DEPRECATION")
        override fun get(
            bundle: Bundle,
            key: String
        ): GalviZaLaunchPointType? {
            return bundle.getParcelable<GalviZaLaunchPointType>(key)
        }

        // Expects the JSON that galviZaPickerRoute writes with the same GsonBundle.gson
        // instance.
        override fun parseValue(value: String): GalviZaLaunchPointType {
            return GsonBundle.gson.fromJson(value, GalviZaLaunchPointTypeToken().type)
        }
    }

    /**
     * Defined on the Defaults companion, so it is called on GalviZaPickerDefaults, and both
     * parameters fall back to its values.
     */
    fun GalviZaPickerDefaults.Defaults.galviZaPickerRoute(
        launchPoint: GalviZaLaunchPointType = GalviZaPickerDefaults.defaultLaunchPoint,
        selectedBankingCardId: String = GalviZaPickerDefaults.defaultSelectedBankingCardId
    ): String {
        // The primary action title always takes its default value
        val primaryActionTitle = GalviZaPickerDefaults.defaultPrimaryActionTitle
        val launchPointJson: String = GsonBundle.gson.toJson(launchPoint)
        val encodedLaunchPoint = launchPointJson.encodeUrlArgument()
        val encodedSelectedBankingCardId = selectedBankingCardId.encodeUrlArgument()
        val encodedPrimaryActionTitle = primaryActionTitle.encodeUrlArgument()
        // Arguments are joined with commas, not ampersands, so the destination's route pattern
        // must use the same names, order and separator.
        return "GalviZaPickerScreen?launchPoint=$encodedLaunchPoint," +
            "selectedBankingCardId=$encodedSelectedBankingCardId,primaryActionTitle=$encodedPrimaryActionTitle"
    }
}
