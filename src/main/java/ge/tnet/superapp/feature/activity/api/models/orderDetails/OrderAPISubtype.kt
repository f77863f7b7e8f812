/*
 * Lists the order subtypes an API payload can name, each constant bound by @Json to its wire
 * string; no generated adapter is requested for it.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderAPISubtype {
    @Json(name = "global") GLOBAL,
    @Json(name = "public-service-order") PUBLIC_SERVICE_ORDER,
    @Json(name = "contest") CONTEST,
    @Json(name = "product") PRODUCT,
    @Json(name = "voucher") VOUCHER,
    @Json(name = "tkt-railway") RAILWAY,
    @Json(name = "tkt-cinema") CINEMA
}
