/*
 * Three ticket availability states, read and written through Moshi's standard enum handling as the
 * lowercase strings info, alert and warning.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TicketAvailabilityStatusAPIType {
    @Json(name = "info")
    INFO,
    @Json(name = "alert")
    ALERT,
    @Json(name = "warning")
    WARNING,
}
