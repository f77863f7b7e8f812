/*
 * Lists where a file comes from; Moshi reads and writes the values as lowercase names.
 */
package filesource

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FileSourceType {
    @Json(name = "uploaded")
    UPLOADED,

    @Json(name = "predefined")
    PREDEFINED,
}
