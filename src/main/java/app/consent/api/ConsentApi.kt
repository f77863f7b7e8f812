/*
 * Declares two suspending Retrofit calls for consent, both sending the v2 API version header: one
 * posts a signing request body and the other fetches consent documents for an event and a theme
 * flag.
 */
package app.consent.api

import ge.tnet.superapp.core.consent.manager.api.ConsentAPIModel
import ge.tnet.superapp.core.consent.manager.api.SignConsentRequestBody
import ge.tnet.superapp.core.data.models.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ConsentApi {
    @Headers("X-Api-Version: v2")
    @POST("config/sign-consent")
    suspend fun signConsent(@Body body: SignConsentRequestBody): Response<BaseResponse<Any>>

    /**
     * isDarkMode goes out as an Int query parameter, not a Boolean.
     */
    @GET("config/docs")
    @Headers("X-Api-Version: v2")
    suspend fun getDocuments(
        @Query("event") event: ConsentEvent,
        @Query("is_dark_mode") isDarkMode: Int
    ): Response<BaseResponse<ConsentAPIModel>>
}
