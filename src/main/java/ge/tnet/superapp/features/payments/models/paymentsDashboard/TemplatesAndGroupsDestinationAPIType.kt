/*
 * Lists the destinations a template or group entry can open, each read and written as the
 * snake_case string in its @Json name.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TemplatesAndGroupsDestinationAPIType {

    @Json(name = "template_details")
    TEMPLATE_DETAILS,

    @Json(name = "template_edit")
    TEMPLATE_EDIT,

    @Json(name = "group_details")
    GROUP_DETAILS,

    @Json(name = "vehicle_template_details")
    VEHICLE_TEMPLATE_DETAILS,

    @Json(name = "vehicle_template_edit")
    VEHICLE_TEMPLATE_EDIT
}
