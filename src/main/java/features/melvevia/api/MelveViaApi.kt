/*
 * Declares Retrofit suspend endpoints to read a vehicle's technical inspection status and to post
 * a technical inspection notification body. Callers supply the headers on each call.
 */
package features.melvevia.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.technical.inspection.api.models.notification.TechInspectNotificationRequestBody
import ge.tnet.superapp.features.technical.inspection.api.models.melveVia.MelveViaStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

internal interface MelveViaApi {
    /**
     * Returns the raw Response, so the caller must check the HTTP status before reading the body.
     */
    @GET("vehicle-data/tech-inspect")
    suspend fun getMelveViaStatus(
        @HeaderMap headers: Map<String, String>,
        @Query("vehicle_number") vehicleNumber: String,
    ): Response<BaseResponse<MelveViaStatusResponse>>

    /**
     * The payload type is Any, so callers get no typed data back.
     */
    @POST("users/notification/auth")
    suspend fun sendTechInspectNotificationAuth(
        @HeaderMap headers: Map<String, String>,
        @Body body: TechInspectNotificationRequestBody,
    ): Response<BaseResponse<Any>>
}
