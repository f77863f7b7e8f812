/*
 * Declares a Retrofit endpoint that fetches one page of search results, with a v2 API version
 * header.
 */
package search.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.search.api.models.SearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SearchApi {
    /**
     * Because of encoded = true, the query is not URL-encoded again, so callers must encode it
     * themselves.
     */
    @GET("search")
    @Headers("X-Api-Version: v2")
    suspend fun search(
        @Query("q", encoded = true) query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<BaseResponse<SearchResponse>>
}
