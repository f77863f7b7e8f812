/*
 * Defines the options picker destination. Two custom NavTypes read route arguments from Gson JSON
 * and carry them in a Bundle as Parcelables. buildRoute writes the matching route string. The JSON
 * it writes is what each parseValue reads back, so both sides depend on the same GsonBundle.gson
 * setup.
 */
package options.picker

import app.navigation.encodeUrlArgument
import android.os.Bundle
import gson.bundle.GsonBundle
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel
import androidx.navigation.NavType
import java.util.ArrayList

object OptionsPickerScreen {
    /**
     * LaunchPointArgConfig uses this shared instance as the type of the launch point argument.
     */
    val launchPointType: NavType<OptionsPickerLaunchPointType> = LaunchPointNavType()

    val optionsType: NavType<ArrayList<OptionsModel>> = object :
        NavType<ArrayList<OptionsModel>>(false) {
        // Throws when no list is stored under key, because the non-null assertion rejects a
        // missing entry.
        override fun get(bundle: Bundle, key: String): ArrayList<OptionsModel> =
            bundle.getParcelableArrayList<OptionsModel>(key)!!

        override val name: String get() = "options"

        // Turns the JSON that buildRoute wrote into the route back into a list, using the captured
        // generic type.
        override fun parseValue(value: String): ArrayList<OptionsModel> {
            val listType = OptionsListToken().type
            return GsonBundle.gson.fromJson(value, listType)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: ArrayList<OptionsModel>
        ) {
            bundle.putParcelableArrayList(key, value)
        }
    }

    class LaunchPointNavType : NavType<OptionsPickerLaunchPointType>(false) {
        /**
         * Returns null when the key is absent, because the cast is to a nullable type.
         */
        override fun get(bundle: Bundle, key: String): OptionsPickerLaunchPointType? =
            bundle.get(key) as OptionsPickerLaunchPointType?

        override val name: String get() = "launchPoint"

        override fun parseValue(value: String): OptionsPickerLaunchPointType {
            val launchPointTypeToken = LaunchPointTypeToken()
            val launchPointType = launchPointTypeToken.type
            return GsonBundle.gson.fromJson(value, launchPointType)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: OptionsPickerLaunchPointType
        ) {
            bundle.putParcelable(key, value)
        }
    }

    // Arguments are serialized to JSON and encoded before being placed in the route.
    fun buildRoute(
        fieldId: String = "",
        launchPoint: OptionsPickerLaunchPointType,
        title: String,
        options: ArrayList<OptionsModel>?
    ): String {
        // Each value is URL-encoded after JSON conversion, and a null options list becomes the
        // JSON text null. Parameters are joined with commas, and showBackButton is always written
        // as false.
        val encodedFieldId = fieldId.encodeUrlArgument()
        val gson = GsonBundle.gson
        val launchPointJson = gson.toJson(launchPoint)
        val encodedLaunchPoint = launchPointJson.encodeUrlArgument()
        val encodedTitle = title.encodeUrlArgument()
        val optionsJson = gson.toJson(options)
        val encodedOptions = optionsJson.encodeUrlArgument()
        val queryParams = StringBuilder()
            .append("OptionsPickerScreen?fieldId=").append(encodedFieldId).append(",launchPoint=").append(encodedLaunchPoint).append(",title=")
        queryParams.append(encodedTitle)
            .append(",options=").append(encodedOptions).append(",showBackButton=")
        return queryParams.append(false).toString()
    }
}
