/*
 * Trigger key kinds; only JSON "analytics_event" decodes, mapping to ANALYTICS_EVENT.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TriggerKey {
    @Json(name = "analytics_event")
    ANALYTICS_EVENT
}
