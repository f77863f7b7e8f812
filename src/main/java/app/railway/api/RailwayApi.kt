/*
 * Declares the Retrofit endpoints of the railway feature under railway/: destination and station
 * lookups, train search and train info, dashboard and calendar data, route subscriptions, order
 * initialization, and passenger data and templates. Every call is a suspend function returning
 * Retrofit's Response, so HTTP error statuses come back as values to inspect while transport
 * failures are thrown. Most bodies use the BaseResponse envelope, and createPassenger alone uses
 * RailwayResponse. Only search, getDashboard and getCalendar send API version header v2, and only
 * getDashboard carries the Cache annotation.
 */
package app.railway.api

import cache.Cache
import cache.FetchStrategy
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.railway.api.RailwayResponse
import ge.tnet.superapp.features.railway.api.model.calendar.CalendarResponse
import ge.tnet.superapp.features.railway.api.model.dashboard.DashboardResponse
import ge.tnet.superapp.features.railway.api.model.dashboard.SectionAPIModel
import ge.tnet.superapp.features.railway.api.model.initializeOrder.InitializeOrderResponse
import ge.tnet.superapp.features.railway.api.model.passengerDetails.CreatePassengerTemplateRequestBody
import ge.tnet.superapp.features.railway.api.model.passengerDetails.PassengerDetailsAPIModel
import ge.tnet.superapp.features.railway.api.model.stations.StationsResponse
import ge.tnet.superapp.features.railway.api.model.subscriptions.SubscribeRequestBody
import ge.tnet.superapp.features.railway.api.model.subscriptions.SubscribeResponse
import ge.tnet.superapp.features.railway.api.model.subscriptions.SubscriptionsResponse
import ge.tnet.superapp.features.railway.api.model.subscriptions.UnsubscribeRequestBody
import ge.tnet.superapp.features.railway.api.model.subscriptions.UnsubscribeResponse
import ge.tnet.superapp.features.railway.api.model.ticketType.TicketTypeResponse
import ge.tnet.superapp.features.railway.api.model.ticketType.initializeOrder.InitializeOrderRequestBody
import ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo.TrainInfoSectionAPIModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

/**
 * internal keeps the interface visible only inside its module, so the code that builds it with
 * Retrofit must sit there too.
 */
internal interface RailwayApi {

    /**
     * A null destinationType leaves direction_type out of the request.
     */
    @GET("railway/destinations")
    suspend fun getDestinations(
        @Query("direction_type") destinationType: String?,
    ): Response<BaseResponse<SectionAPIModel.DestinationSectionAPIModel>>

    /**
     * Takes the same route, date and passenger parameters as getDashboard, plus subscription_id,
     * arrival_object_present and is_for_stations_table. The flags are sent as Int rather than
     * Boolean, and each null value is dropped from the query.
     */
    @GET("railway/search")
    @Headers("X-Api-Version: v2")
    suspend fun search(
        @Query("subscription_id") subscriptionId: String?,
        @Query("departure") departure: Int?,
        @Query("arrival") arrival: Int?,
        @Query("departure_date") departureDate: String?,
        @Query("arrival_date") arrivalDate: String?,
        @Query("arrival_object_present") arrivalObjectPresent: Int?,
        @Query("is_for_stations_table") isForStationsTable: Int?,
        @Query("disability") disability: Int?,
        @Query("passenger_amount") passengerAmount: Int?,
        @Query("adult_amount") adultAmount: Int?,
        @Query("teenager_amount") teenagerAmount: Int?,
    ): Response<BaseResponse<TicketTypeResponse>>

    /**
     * Each entry of headers is added as a request header for this call only. The body is
     * serialized by the configured Retrofit converter.
     */
    @POST("railway/subscribe")
    suspend fun subscribe(
        @HeaderMap headers: Map<String, String?>?,
        @Body subscribeRequestBody: SubscribeRequestBody?,
    ): Response<BaseResponse<SubscribeResponse?>>

    /**
     * Unlike subscribe, takes no per-call headers, and both the envelope and its payload are typed
     * nullable.
     */
    @POST("railway/unsubscribe")
    suspend fun unsubscribe(
        @Body unsubscribeRequestBody: UnsubscribeRequestBody?,
    ): Response<BaseResponse<UnsubscribeResponse?>?>

    @POST("railway/order/initialize")
    suspend fun initializeOrder(@Body initializeOrderRequestBody: InitializeOrderRequestBody?): Response<BaseResponse<InitializeOrderResponse?>?>

    /**
     * selected_station is omitted when null.
     */
    @GET("railway/stations-locations")
    suspend fun getStations(
        @Query("selected_station") selectedStation: Int?,
    ): Response<BaseResponse<StationsResponse?>?>

    /**
     * number fills the {number} path segment and is URL-encoded by Retrofit.
     */
    @GET("railway/train-info/{number}")
    suspend fun getTrainInfo(
        @Path("number") number: String?,
    ): Response<BaseResponse<List<TrainInfoSectionAPIModel?>?>?>

    /**
     * Cache is used with its default settings here. The FetchStrategy passed as cachePolicy is
     * attached to the OkHttp request as a tag keyed by its type, so code handling the request can
     * read how this particular call should use the cache.
     */
    @Cache
    @GET("railway/dashboard")
    @Headers("X-Api-Version: v2")
    suspend fun getDashboard(
        @Tag cachePolicy: FetchStrategy?,
        @Query("departure") departure: Int?,
        @Query("arrival") arrival: Int?,
        @Query("departure_date") departureDate: String?,
        @Query("arrival_date") arrivalDate: String?,
        @Query("disability") disability: Int?,
        @Query("passenger_amount") passengerAmount: Int?,
        @Query("adult_amount") adultAmount: Int?,
        @Query("teenager_amount") teenagerAmount: Int?,
    ): Response<BaseResponse<DashboardResponse?>?>

    /**
     * Both stations are non-null Int, so from_station and to_station are always in the query.
     */
    @Headers("X-Api-Version: v2")
    @GET("railway/calendar")
    suspend fun getCalendar(
        @Query("from_station") fromStation: Int,
        @Query("to_station") toStation: Int,
    ): Response<BaseResponse<CalendarResponse?>?>

    /**
     * Any of date, from_station and to_station may be null and is then left out of the query.
     */
    @GET("railway/subscriptions")
    suspend fun getSubscriptions(
        @Query("date") date: String?,
        @Query("from_station") fromStation: Int?,
        @Query("to_station") toStation: Int?,
    ): Response<BaseResponse<SubscriptionsResponse?>?>

    @GET("railway/passenger/fill-data")
    suspend fun getPassengerDetails(
        @Query("payment_id") paymentID: String?,
    ): Response<BaseResponse<PassengerDetailsAPIModel?>?>

    /**
     * Returns RailwayResponse rather than BaseResponse, so its envelope is parsed as a different
     * type from every other call here.
     */
    @POST("railway/passenger")
    suspend fun createPassenger(
        @Body createPassengerTemplateRequestBody: CreatePassengerTemplateRequestBody?,
    ): Response<RailwayResponse<Any?>?>

    /**
     * templateId fills the {template_id} path segment. The payload is typed Any?, so callers get
     * no specific model back.
     */
    @DELETE("railway/passenger/template/{template_id}")
    suspend fun deletePassengerTemplate(
        @Path("template_id") templateId: String?,
    ): Response<BaseResponse<Any?>>
}
