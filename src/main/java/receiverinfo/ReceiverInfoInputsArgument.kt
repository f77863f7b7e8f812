package receiverinfo

import android.os.Bundle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.google.gson.reflect.TypeToken
import gson.bundle.GsonBundle

/**
 * The "inputs" argument of ReceiverInfoBottomSheet: the receiver's fields as the JSON list the
 * checkout puts in the route, kept in the bundle as the parcelable list the sheet's view model reads.
 */
val receiverInfoInputsArgument: NavArgumentBuilder.() -> Unit = {
    type = object : NavType<ArrayList<ReceiverInfoInputStateModel>>(false) {
        override val name: String
            get() = "receiverInfoInputs"

        override fun parseValue(value: String): ArrayList<ReceiverInfoInputStateModel> =
            GsonBundle.gson.fromJson(value, object : TypeToken<ArrayList<ReceiverInfoInputStateModel>>() {}.type)

        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): ArrayList<ReceiverInfoInputStateModel>? =
            bundle.getParcelableArrayList(key)

        override fun put(bundle: Bundle, key: String, value: ArrayList<ReceiverInfoInputStateModel>) =
            bundle.putParcelableArrayList(key, value)
    }
}
