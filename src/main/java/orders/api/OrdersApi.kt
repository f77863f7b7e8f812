/*
 * Declares the Retrofit endpoints for a user's orders: paged search with filters, the available
 * filter options, one order's details, and cancelling an order. Each call is a suspend function
 * that returns the raw Retrofit Response around BaseResponse, so callers must check HTTP success
 * and unwrap the body themselves.
 */
package orders.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.feature.activity.api.models.CancelOrderResponse
import ge.tnet.superapp.feature.activity.api.models.filters.ActivitiesFilterResponse
import ge.tnet.superapp.feature.activity.api.models.orderDetails.OrderDetailsAPIModel
import ge.tnet.superapp.feature.activity.api.models.orders.OrdersAPIModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrdersApi {

    /**
     * Retrofit omits a query parameter whose value is null and repeats a list key once per
     * element, for example statuses[]=a&statuses[]=b.
     */
    @GET("users/orders")
    @Headers("X-Api-Version: v4")
    suspend fun searchOrders(@Query("q") searchQuery: String,
                             @Query("per_page") pageSize: Int,
                             @Query("page") page: Int,
                             @Query("price_from") minAmount: String?,
                             @Query("price_to") maxAmount: String?,
                             @Query("date_from") dateFrom: String?,
                             @Query("date_to") dateTo: String?,
                             @Query("statuses[]") statusFilters: List<String?>,
                             @Query("vendors[]") selectedVendors: List<String>,
    ): Response<BaseResponse<List<OrdersAPIModel>>>

    @POST("public-services/services/orders/cancel/{order_id}")
    suspend fun cancelOrder(
        @Path("order_id") orderId: String,
    ): Response<BaseResponse<CancelOrderResponse>>

    /**
     * The leading slash resolves this path against the host root rather than under the base URL's
     * path.
     */
    @GET("/users/orders/filters/")
    @Headers("X-Api-Version: v2")
    suspend fun getFilters(): Response<BaseResponse<ActivitiesFilterResponse>>

    @GET("users/orders/detail/{uuid}")
    @Headers("X-Api-Version: v5")
    suspend fun getOrderDetails(
        @Path("uuid") uuid: String,
    ): Response<BaseResponse<OrderDetailsAPIModel>>
}
