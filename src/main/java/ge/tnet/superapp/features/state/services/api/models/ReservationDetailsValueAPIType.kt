/*
 * Names the kinds of reservation-detail values the API sends, binding each lowercase JSON string,
 * such as "radio_group", to one constant.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ReservationDetailsValueAPIType {

    @Json(name = "input")
    INPUT,

    @Json(name = "toggle")
    TOGGLE,

    @Json(name = "select")
    SELECT,

    @Json(name = "radio_group")
    RADIO_GROUP,

    @Json(name = "checkbox")
    CHECKBOX,

    @Json(name = "info")
    INFO

}
