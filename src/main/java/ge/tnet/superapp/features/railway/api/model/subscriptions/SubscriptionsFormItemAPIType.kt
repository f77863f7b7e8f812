/*
 * Lists the data_key values a form field can carry; Moshi maps each lowercase JSON name to its
 * constant, for example "date" to DATE.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SubscriptionsFormItemAPIType {
    @Json(name = "date")
    DATE,

    @Json(name = "from_station")
    FROM_STATION,

    @Json(name = "to_station")
    TO_STATION,

    @Json(name = "phone_number")
    PHONE_NUMBER
}
