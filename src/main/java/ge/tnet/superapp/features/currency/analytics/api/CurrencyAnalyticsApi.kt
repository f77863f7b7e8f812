/*
 * Declares the currency-analytics Retrofit calls as suspend functions that return the raw
 * Response, so callers read the status and the BaseResponse data. The FetchStrategy tag travels on
 * the OkHttp request for interceptors to read and is never sent to the server. The header maps are
 * built by the caller.
 */
package ge.tnet.superapp.features.currency.analytics.api

import cache.FetchStrategy
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.currency.analytics.api.models.compare.CurrencyNotificationRequestBody
import ge.tnet.superapp.features.currency.analytics.api.models.compare.RenveVexDashboardAPIModel
import ge.tnet.superapp.features.currency.analytics.api.models.converter.CompanyCurrencyResponse
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.CompanyResponse
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.CurrenciesResponse
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.CurrencyCompaniesResponse
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.ToggleFavoriteBody
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.ToggleFavoriteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

/**
 * Currency rates: the banks (companies) and their rates, the comparison dashboard, favourite
 * currencies and rate alerts. The company lookups take a [FetchStrategy] tag; the calls about the
 * user's own choices send the device headers.
 */
interface CurrencyAnalyticsApi {

    /**
     * Takes no server-side parameters, so only the strategy can make two calls differ.
     */
    @GET("currency-analytics/companies")
    suspend fun getCompanyList(
        @Tag strategy: FetchStrategy,
    ): Response<BaseResponse<List<CompanyResponse>>>

    /**
     * Retrofit URL-encodes companyId into the path segment.
     */
    @GET("currency-analytics/companies/{company_id}/currencies")
    suspend fun getCompanyCurrencies(
        @Path("company_id") companyId: String,
        @Tag strategy: FetchStrategy,
    ): Response<BaseResponse<List<CompanyCurrencyResponse>>>

    /**
     * Each map entry becomes a request header, and an empty map adds none.
     */
    @GET("currency-analytics/dashboard")
    suspend fun getDashboard(
        @HeaderMap headers: Map<String, String>,
    ): Response<BaseResponse<List<RenveVexDashboardAPIModel>>>

    @GET("currency-analytics/currencies")
    suspend fun getCurrencies(
        @HeaderMap headers: Map<String, String>,
    ): Response<BaseResponse<List<CurrenciesResponse>>>

    /**
     * Unlike the other lookups, this one returns a single object rather than a list.
     */
    @GET("currency-analytics/currencies/{currency_id}/companies")
    suspend fun getCurrencyCompanies(
        @Path("currency_id") currencyId: String,
        @Tag strategy: FetchStrategy,
    ): Response<BaseResponse<CurrencyCompaniesResponse>>

    /**
     * The body is serialized by the converter of the Retrofit instance.
     */
    @POST("currency-analytics/favorites")
    suspend fun toggleFavorite(
        @HeaderMap headers: Map<String, String>,
        @Body body: ToggleFavoriteBody,
    ): Response<BaseResponse<ToggleFavoriteResponse>>

    /**
     * The data type is Any, so callers get no typed result and can only check that the call
     * succeeded.
     */
    @POST("currency-analytics/notifications")
    suspend fun setNotification(
        @HeaderMap headers: Map<String, String>,
        @Body body: CurrencyNotificationRequestBody,
    ): Response<BaseResponse<Any>>
}
