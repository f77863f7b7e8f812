/*
 * Names each kind of form field by its JSON string, such as radio_group or textarea, which Moshi's
 * standard enum adapter matches through the @Json names.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderDetailValueType {

    @Json(name = "toggle")
    TOGGLE,

    @Json(name = "radio_group")
    RADIO_GROUP,

    @Json(name = "input")
    INPUT,

    @Json(name = "date_picker")
    DATE_PICKER,

    @Json(name = "time_picker")
    TIME_PICKER,

    @Json(name = "textarea")
    TEXTAREA,

    @Json(name = "file_picker")
    FILE_PICKER,

    @Json(name = "link_button")
    LINK_BUTTON,

    UNKNOWN,
}
