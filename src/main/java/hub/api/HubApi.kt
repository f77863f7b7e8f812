/*
 * Retrofit service for the hub with two suspend endpoints: one fetches the hub sections as a list
 * of items, the other posts a sort-index body.
 */
package hub.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.hub.api.models.HubItemAPIModel
import ge.tnet.superapp.features.hub.api.models.HubItemsSortIndexRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface HubApi {

    @GET("hub/sections")
    suspend fun getHubSections(): Response<BaseResponse<List<HubItemAPIModel>>>

    /**
     * The wrapped reply payload is typed Any, so no specific result model is parsed for this call.
     */
    @POST("hub/sort-index")
    suspend fun sortHubItems(
        @Body body: HubItemsSortIndexRequestBody
    ): Response<BaseResponse<Any>>
}
