package options.picker

import app.navigation.encodeUrlArgument
import android.os.Bundle
import com.google.android.gms.internal.measurement.i3_2
import app.dispatch.g0_2
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel
import androidx.navigation.NavType
import java.util.ArrayList

object OptionsPickerScreen {
    val launchPointType: NavType<OptionsPickerLaunchPointType> = LaunchPointNavType()

    val optionsType: NavType<ArrayList<OptionsModel>> = object :
        NavType<ArrayList<OptionsModel>>(false) {
        override fun get(bundle: Bundle, key: String): ArrayList<OptionsModel> =
            bundle.getParcelableArrayList<OptionsModel>(key)!!

        override val name: String get() = "options"

        // Turns a route string back into the options list.
        override fun parseValue(value: String): ArrayList<OptionsModel> {
            // The token holds the element type, which generic erasure would otherwise lose.
            val listType = OptionsListToken().b
            return y9.a_2.a.fromJson(value, listType)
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
        override fun get(bundle: Bundle, key: String): OptionsPickerLaunchPointType? =
            androidx.fragment.app.a_2.a(
                "bundle", bundle, "key", key, key
            ) as OptionsPickerLaunchPointType?

        override val name: String get() = "launchPoint"

        /**
         * Parses the launchPoint route value with the type from LaunchPointTypeToken.
         */
        override fun parseValue(value: String): OptionsPickerLaunchPointType {
            val launchPointTypeToken = LaunchPointTypeToken()
            val launchPointType = launchPointTypeToken.b
            return y9.a_2.a.fromJson(value, launchPointType)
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
        val encodedFieldId = fieldId.encodeUrlArgument()
        val gson = y9.a_2.a
        val launchPointJson = gson.toJson(launchPoint)
        val encodedLaunchPoint = launchPointJson.encodeUrlArgument()
        val encodedTitle = title.encodeUrlArgument()
        val optionsJson = gson.toJson(options)
        val encodedOptions = optionsJson.encodeUrlArgument()
        // Keys are joined with commas in this fixed order: fieldId, launchPoint, title, options,
        // showBackButton.
        val queryParams = i3_2
            .j("OptionsPickerScreen?fieldId=", encodedFieldId, ",launchPoint=", encodedLaunchPoint, ",title=")
        g0_2.e(
            queryParams, encodedTitle,
            ",options=", encodedOptions, ",showBackButton="
        )
        // Routes built here always carry showBackButton=false.
        return queryParams.append(false).toString()
    }
}
