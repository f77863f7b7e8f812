package app.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.filter.api.models.filterDetails.FilterAPIModel
import ge.tnet.superapp.features.filter.api.models.filters.response.FilteredCountResponse
import ge.tnet.superapp.features.filter.api.models.filters.response.FiltersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The filter sections of a listing type, the count of products the chosen filters leave, and the
 * values of one filter group (a property, category or vendor list), paged; FilterRepositoryImpl
 * maps the data to FilterDetailsStateModel. Null queries are left out of the URL.
 */
interface FilterApi {

    @GET("filters/details")
    suspend fun getFilterDetails(
        @Query("type") type: String,
        @Query("id") id: String,
        @Query("module") module: String?,
        @Query("extra") extra: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<BaseResponse<FilterAPIModel>>

    @GET("filters")
    suspend fun getFilters(@Query("type") type: String): Response<BaseResponse<FiltersResponse>>

    @GET("filters/count")
    suspend fun getFilteredCount(
        @Query("type") type: String?,
        @Query("filters") filters: String?,
        @Query("module") module: String?,
        @Query("extra") extra: String?,
        @Query("price_from") priceFrom: Int? = null,
        @Query("price_to") priceTo: Int? = null,
    ): Response<BaseResponse<FilteredCountResponse>>
}
