/*
 * Defines a non-null navigation argument type for SingleInputStateModel. Inside a Bundle it is
 * stored as a Parcelable. Given as a string, it is parsed as JSON with the shared Gson instance
 * and the TypeToken subclass.
 */
package bottomsheet

import android.os.Bundle
import androidx.navigation.NavType
import gson.bundle.GsonBundle as GsonProvider
import singleinput.SingleInputStateModel

object SingleInputBottomSheetNavigation {

    val SingleInputArgType =
        object : NavType<SingleInputStateModel>(isNullableAllowed = false) {
            override fun get(bundle: Bundle, key: String): SingleInputStateModel? =
                bundle[key] as SingleInputStateModel?

            override fun put(bundle: Bundle, key: String, value: SingleInputStateModel) {
                bundle.putParcelable(key, value)
            }

            override fun parseValue(jsonStr: String): SingleInputStateModel = GsonProvider.gson.fromJson(
                jsonStr,
                SingleInputBottomSheetArgsType().type
            )

            override val name: String
                get() = "input"
        }
}
