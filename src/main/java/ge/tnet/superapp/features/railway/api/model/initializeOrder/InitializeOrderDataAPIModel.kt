/*
 * Holds the order-initialization response that Moshi decodes: a required payment id plus an
 * optional order key, webview URL, departure and arrival place details, and event timestamp.
 */
package ge.tnet.superapp.features.railway.api.model.initializeOrder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects a missing or null payment_id, while each nullable field may be
 * absent and then becomes null.
 */
@JsonClass(generateAdapter = true)
internal data class InitializeOrderDataAPIModel(

    @Json(name = "payment_id")
    val paymentId: String,

    @Json(name = "order_key")
    val orderKey: String?,

    @Json(name = "webview_url")
    val webViewUrl: String?,

    @Json(name = "departure_information")
    val departureInformation: InitializeOrderPlaceInformationAPIModel?,

    @Json(name = "arrival_information")
    val arrivalInformation: InitializeOrderPlaceInformationAPIModel?,

    @Json(name = "EventTimestamp")
    val eventTimestamp: EventTimeStampAPIModel?,
)
