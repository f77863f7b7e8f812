/*
 * Shares one Gson instance and a nullable navigation type for string arrays, parsing route values
 * from JSON and storing them in a Bundle as string arrays.
 */
package gson.bundle

import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson

object GsonBundle {
    val gson = Gson()

    val stringArrayAdapter = object : NavType<Array<String>>(true) {
        override fun parseValue(value: String): Array<String> {
            return gson.fromJson(value, Array<String>::class.java)
        }

        // Returns null when the key is absent.
        override fun get(bundle: Bundle, key: String) = bundle[key] as Array<String>?

        override fun put(bundle: Bundle, key: String, value: Array<String>) = bundle.putStringArray(key,
            value
        )

        override val name: String
            get() = "string[]"
    }
}
