package serialization

import android.os.Bundle
import androidx.navigation.NavType
import gson.bundle.GsonBundle

/**
 * A route's string-array argument: routes carry the array as Gson JSON (as EditGroupScreenRoute
 * writes templatesList), the bundle holds it as a String array.
 */
val stringArrayAdapter: NavType<Array<String>> = object : NavType<Array<String>>(false) {
    override val name: String get() = "string[]"

    override fun get(bundle: Bundle, key: String): Array<String>? = bundle.getStringArray(key)

    override fun parseValue(value: String): Array<String> =
        GsonBundle.gson.fromJson(value, Array<String>::class.java)

    override fun put(bundle: Bundle, key: String, value: Array<String>) {
        bundle.putStringArray(key, value)
    }
}
