/*
 * Lists the two item kinds, which Moshi maps to the JSON strings "template" and "group".
 */
package app.template

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = false)
enum class ItemType {
    @Json(name = "template")
    template,

    @Json(name = "group")
    group,
}
