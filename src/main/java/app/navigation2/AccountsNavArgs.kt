/*
 * Defines a non-nullable NavType for account lists that stores them in bundles as parcelable array
 * lists and parses string values as JSON with Gson.
 */
package app.navigation2

import android.os.Bundle
import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel
import gson.bundle.GsonBundle
import androidx.navigation.NavType
import java.util.ArrayList

object AccountsNavArgs {

    val accountsArgument = object : NavType<ArrayList<AccountAPIModel>>(false) {
        override fun get(bundle: Bundle, key: String): ArrayList<AccountAPIModel>? {
            // The non-null assertion makes a missing key throw instead of returning null.
            return bundle.getParcelableArrayList<AccountAPIModel>(key)!!
        }

        override val name: String get() {
            return "accounts"
        }

        override fun parseValue(value: String): ArrayList<AccountAPIModel> {
            // AccountListNavType keeps the generic element type so Gson builds AccountAPIModel
            // items, not untyped maps.
            val type = AccountListNavType().type
            return GsonBundle.gson.fromJson(value, type)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: ArrayList<AccountAPIModel>
        ) {
            bundle.putParcelableArrayList(key, value)
        }
    }

}
