/*
 * Kinds of trigger action; JSON "change" and "click" decode through the @Json names.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TriggerAction {
    @Json(name = "change")
    CHANGE,

    @Json(name = "click")
    CLICK
}
