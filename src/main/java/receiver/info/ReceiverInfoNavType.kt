/*
 * Defines a navigation type for a non-null list of receiver inputs. put and get store the list as
 * a parcelable array list in a Bundle, while parseValue builds it from JSON text with Gson.
 */
package receiver.info

import android.os.Bundle
import androidx.navigation.NavType
import gson.bundle.GsonBundle
import receiverinfo.ReceiverInfoInputStateModel

object ReceiverInfoNavType {
  val INPUTS_NAV_TYPE =
    object : NavType<ArrayList<ReceiverInfoInputStateModel>>(isNullableAllowed = false) {
      override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<ReceiverInfoInputStateModel>,
      ) {
        bundle.putParcelableArrayList(key, value)
      }

      override fun get(
        bundle: Bundle,
        key: String,
      ): ArrayList<ReceiverInfoInputStateModel> = bundle.getParcelableArrayList<ReceiverInfoInputStateModel>(key)!!

      override fun parseValue(value: String): ArrayList<ReceiverInfoInputStateModel> =
        GsonBundle.gson.fromJson(
          value,
          ReceiverInputsTypeToken().type,
        )

      override val name: String
        get() = "inputs"
    }
}
