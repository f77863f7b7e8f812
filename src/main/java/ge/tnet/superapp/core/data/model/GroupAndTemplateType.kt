/*
 * Reads the lowercase JSON values group and template into these constants through Moshi's enum
 * adapter.
 */
package ge.tnet.superapp.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GroupAndTemplateType {
    @Json(name = "group")
    GROUP,
    @Json(name = "template")
    TEMPLATE
}
