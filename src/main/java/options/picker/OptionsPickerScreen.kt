package options.picker

import android.os.Bundle
import androidx.appcompat.widget.p_2
import com.google.android.gms.internal.measurement.i3_2
import app.dispatch.g0_2
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel
import h7.l0_2
import java.util.ArrayList

object OptionsPickerScreen {
    val launchPointType: l0_2<OptionsPickerLaunchPointType> = LaunchPointNavType()

    val optionsType: l0_2<ArrayList<OptionsModel>> = object :
        l0_2<ArrayList<OptionsModel>>(false) {
        override fun a(
            key: String,
            bundle: Bundle
        ): ArrayList<OptionsModel> =
            bundle.getParcelableArrayList<OptionsModel>(key)!!

        override fun b(): String = "options"

        // Turns a route string back into the options list.
        override fun c(value: String): ArrayList<OptionsModel> {
            // The token holds the element type, which generic erasure would otherwise lose.
            val listType = OptionsListToken().b
            return y9.a_2.a.fromJson(value, listType)
        }

        override fun e(
            bundle: Bundle,
            key: String,
            value: ArrayList<OptionsModel>
        ) {
            bundle.putParcelableArrayList(key, value)
        }
    }

    class LaunchPointNavType : l0_2<OptionsPickerLaunchPointType>(false) {
        override fun a(
            key: String,
            bundle: Bundle
        ): OptionsPickerLaunchPointType? =
            androidx.fragment.app.a_2.a(
                "bundle", bundle, "key", key, key
            ) as OptionsPickerLaunchPointType?

        override fun b(): String = "launchPoint"

        /**
         * Parses the launchPoint route value with the type from LaunchPointTypeToken.
         */
        override fun c(value: String): OptionsPickerLaunchPointType {
            val launchPointTypeToken = LaunchPointTypeToken()
            val launchPointType = launchPointTypeToken.b
            return y9.a_2.a.fromJson(value, launchPointType)
        }

        override fun e(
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
        val encodedFieldId = p_2.x(fieldId)
        val gson = y9.a_2.a
        val launchPointJson = gson.toJson(launchPoint)
        val encodedLaunchPoint = p_2.x(launchPointJson)
        val encodedTitle = p_2.x(title)
        val optionsJson = gson.toJson(options)
        val encodedOptions = p_2.x(optionsJson)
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
