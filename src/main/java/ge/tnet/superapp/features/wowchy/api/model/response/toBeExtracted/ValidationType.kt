/*
 * Names each Validation subtype; the @Json names equal the labels ValidationJsonAdapter matches
 * against "type".
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ValidationType {
    @Json(name = "file_rules")
    FILE_RULES,

    @Json(name = "required")
    REQUIRED,

    @Json(name = "required_without")
    REQUIRED_WITHOUT
}
