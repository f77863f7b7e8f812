package sdk

import org.json.JSONArray

object JsonUtils {
    /** The array's items as strings, in order. */
    fun parseStringArray(array: JSONArray): List<String> = List(array.length()) { array.getString(it) }
}
