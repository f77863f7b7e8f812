/*
 * Fetches a user's order history, filter options, order details and order cancellations from an
 * orders API, and parses event JSON into a typed response. Each suspend method takes the same
 * path. It calls one endpoint, then reads the body as a BaseResponse and casts its data to the
 * expected API model. It passes that model to a private mapper object that builds the UI state
 * model. A non-successful response is turned into an error by the ErrorMapper, and any thrown
 * exception becomes a failed Result, so these methods report problems through Result instead of
 * throwing. The class holds no state beyond its injected dependencies, and its methods can be
 * called in any order.
 */
package app.purchase.history

import timber.log.Timber
import badge.BadgeComponentConfiguration
import checkout5.CheckoutProductComponentStateModel
import com.squareup.moshi.Moshi
import errors.ActivityError
import errors.ErrorMapper
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.feature.activity.api.models.CancelOrderResponse
import ge.tnet.superapp.feature.activity.api.models.copyEvent.EventModelJsonAdapter
import ge.tnet.superapp.feature.activity.api.models.copyEvent.HandleEventResponse
import ge.tnet.superapp.feature.activity.api.models.filters.ActivitiesFilterResponse
import ge.tnet.superapp.feature.activity.api.models.filters.SectionType
import ge.tnet.superapp.feature.activity.api.models.orderDetails.OrderAPISubtype
import ge.tnet.superapp.feature.activity.api.models.orderDetails.OrderDetailsAPIModel
import ge.tnet.superapp.feature.activity.api.models.orders.OrdersAPIModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.CheckoutInformationSectionStateModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.CheckoutItemsStateModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.DetailsStateModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.OrderDetailsStateModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.OrderSubtype
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryItemCategory
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryItemStatus
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.CancelOrderStateModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersItemStateModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersStateModel
import mapping.toAdditionalDetailsState
import network.ApiProvider
import orders.api.OrdersApi
import core.error.ErrorListener

/**
 * The ApiProvider supplies the OrdersApi used by every network call. The error listener is only
 * used when event parsing fails, and the Moshi instance is only used to build the event adapter.
 */
class PurchaseAndPaymentHistoryRepositoryImpl(
    private val api: ApiProvider<OrdersApi>,
    private val errorMapper: ErrorMapper,
    private val eventReporting: ErrorListener,
    private val moshi: Moshi
) : PurchaseAndPaymentHistoryRepository {

    /**
     * Parses an event payload, returning ErrorModel when parsing yields nothing or throws. Parse
     * exceptions are caught, so they never reach the caller.
     */
    override fun handleEvent(data: String): HandleEventResponse {
        // Timber.tag sets the tag only for the next log call on this thread, so it is set again
        // before the error log below.
        Timber.tag("handleEvent")
        Timber.d(data)
        // A new adapter is built from the shared Moshi instance on every call.
        val jsonAdapter = EventModelJsonAdapter(moshi)
        return try {
            val converter = jsonAdapter.fromJson(data)
            // fromJson returns null for a JSON null literal, which is treated the same as a parse
            // error.
            if (converter != null) HandleEventResponse.ResponseModel(converter) else HandleEventResponse.ErrorModel
        } catch (error: Exception) {
            Timber.tag("handleEvent")
            Timber.e(error)
            // Malformed input is both logged and forwarded to the error listener before the
            // fallback ErrorModel is returned.
            eventReporting.onError(error)
            return HandleEventResponse.ErrorModel
        }
    }

    override suspend fun getHistoryFilters(): Result<OrderHistoryFilters> {
        return try {
            val response = api.ordersApi.getFilters()

            if (response.isSuccessful) {
                // An empty body makes `!!` throw, and a body that is not a BaseResponse makes the
                // safe cast give null, so `body!!` throws. Both exceptions are caught below and
                // returned as a failure.
                val body = response.body()!! as? BaseResponse<*>
                // If data is not an ActivitiesFilterResponse, the cast throws a
                // ClassCastException, which also ends in Result.failure.
                Result.success(ActivitiesFilterMapper.invoke(body!!.data as ActivitiesFilterResponse))
            } else {
                // The error body can be read only once, and "Unknown" stands in when the server
                // sent none.
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                // The status code and message are mapped to an error of the given class, here
                // OrdersError.
                val error = errorMapper.mapError(
                    response.code(),
                    errorMessage,
                    ActivityError.OrdersError::class
                )

                Result.failure(error)
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Returns one page of orders grouped by date. A null keyword becomes an empty search query,
     * and null filter lists become empty lists, so the API always receives non-null values for
     * these.
     */
    override suspend fun getOrders(
        keyword: String?,
        page: Int,
        limit: Int,
        startDate: String?,
        endDate: String?,
        priceSortType: String?,
        touristId: String?,
        orderCategoryFilters: List<String>?,
        orderStatusFilters: List<String>?
    ): Result<List<OrdersStateModel>> {
        return try {
            val response = api.ordersApi.searchOrders(
                searchQuery = keyword.orEmpty(),
                page = page,
                pageSize = limit,
                dateFrom = startDate,
                dateTo = endDate,
                minAmount = priceSortType,
                maxAmount = touristId,
                selectedVendors = orderCategoryFilters.orEmpty(),
                statusFilters = orderStatusFilters.orEmpty()
            )
            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                // The element type is not checked by this cast, so a list of another type fails
                // only when OrdersMapper reads its elements. That failure still happens inside the
                // try block.
                @Suppress("UNCHECKED_CAST")
                Result.success(OrdersMapper.invoke(body!!.data as List<OrdersAPIModel>))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                val error = errorMapper.mapError(
                    response.code(),
                    errorMessage,
                    ActivityError.OrdersError::class
                )

                Result.failure(error)
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }


    /**
     * Failures here are mapped to CancelOrderError instead of OrdersError, so callers can tell a
     * failed cancellation apart from a failed fetch.
     */
    override suspend fun cancelOrder(id: String): Result<CancelOrderStateModel> {
        return try {
            val response = api.ordersApi.cancelOrder(id)
            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                Result.success(CancelOrderMapper.invoke(body!!.data as CancelOrderResponse))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                val error = errorMapper.mapError(
                    response.code(),
                    errorMessage,
                    ActivityError.CancelOrderError::class
                )

                Result.failure(error)
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }


    /**
     * The success value is declared nullable, but OrderDetailsMapper always builds a non-null
     * model.
     */
    override suspend fun getOrdersDetails(id: String): Result<OrderDetailsStateModel?> {
        return try {
            val response = api.ordersApi.getOrderDetails(id)

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                Result.success(OrderDetailsMapper.invoke(body!!.data as OrderDetailsAPIModel))
            } else {

                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                val error = errorMapper.mapError(
                    response.code(),
                    errorMessage,
                    ActivityError.OrdersError::class
                )
                Result.failure(error)
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Copies only the result field of the cancellation response into the state model.
     */
    private object CancelOrderMapper {
        operator fun invoke(response: CancelOrderResponse): CancelOrderStateModel {
            return CancelOrderStateModel(
                result = response.result
            )
        }
    }

    /**
     * Reads only the first section whose id is STATUSES and only the first section whose id is
     * CATEGORIES. Within each of those sections it uses only the first group. For example, a
     * statuses section with two groups yields options from the first group alone. A missing
     * section or a section with no groups yields an empty list.
     */
    private object ActivitiesFilterMapper {
        operator fun invoke(response: ActivitiesFilterResponse): OrderHistoryFilters {
            return OrderHistoryFilters(
                statuses = response.items
                    .firstOrNull { it.id == SectionType.STATUSES }
                    ?.items
                    ?.firstOrNull()
                    ?.items
                    ?.map {
                        // A null value becomes an empty id, so several options could share the id
                        // "".
                        OrderHistoryItemStatus(
                            title = it.title,
                            id = it.value.orEmpty(),
                            dotColor = it.indicatorColor
                        )
                    }.orEmpty(),
                categories = response.items
                    .firstOrNull { it.id == SectionType.CATEGORIES }
                    ?.items
                    ?.firstOrNull()
                    ?.items
                    ?.map {
                        OrderHistoryItemCategory(
                            title = it.title,
                            id = it.value.orEmpty()
                        )
                    }.orEmpty()
            )
        }
    }

    /**
     * Produces one state model per date group, with the group's items mapped in their original
     * order.
     */
    private object OrdersMapper {
        operator fun invoke(
            orders: List<OrdersAPIModel>,
        ): List<OrdersStateModel> =
            orders.map {
                // Items with no status get a null status title and a null status colour.
                OrdersStateModel(
                    date = it.date,
                    items = it.items.map { item ->
                        OrdersItemStateModel(
                            id = item.id,
                            image = item.image,
                            title = item.title,
                            description = item.description,
                            amount = item.amount,
                            quantity = item.quantity,
                            statusTitle = item.status?.title,
                            statusColor = item.status?.statusColor,
                        )
                    }
                )
            }
    }

    /**
     * Builds the details screen model from the checkout section plus three optional extra
     * sections. Each extra section is converted only when it is present and is left null
     * otherwise.
     */
    private object OrderDetailsMapper {
        operator fun invoke(model: OrderDetailsAPIModel): OrderDetailsStateModel {
            return OrderDetailsStateModel(
                id = model.id,
                title = model.title,
                checkoutItems = CheckoutInformationSectionStateModel(
                    model.checkoutItems.id,
                    model.checkoutItems.title.orEmpty(),
                    model.checkoutItems.icon.orEmpty(),
                    data = model.checkoutItems.data.map {
                        // Each checkout item becomes a state model that holds its subtype,
                        // optional details link, status and product card data.
                        CheckoutItemsStateModel(
                            subtype = when (it.subtype) {
                                // Each API subtype maps to the UI subtype with the same name.
                                // Because the when is used as an expression over an enum, adding a
                                // new API subtype fails to compile until a branch is added here.
                                OrderAPISubtype.GLOBAL -> OrderSubtype.GLOBAL
                                OrderAPISubtype.PUBLIC_SERVICE_ORDER -> OrderSubtype.PUBLIC_SERVICE_ORDER
                                OrderAPISubtype.CONTEST -> OrderSubtype.CONTEST
                                OrderAPISubtype.PRODUCT -> OrderSubtype.PRODUCT
                                OrderAPISubtype.VOUCHER -> OrderSubtype.VOUCHER
                                OrderAPISubtype.RAILWAY -> OrderSubtype.RAILWAY
                                OrderAPISubtype.CINEMA -> OrderSubtype.CINEMA
                                // An item without a subtype keeps a null subtype instead of
                                // getting a default.
                                null -> null
                            },
                            details = it.details?.let { details ->
                                DetailsStateModel(
                                    details.url,
                                    details.title,
                                    details.description,
                                    details.imageUrl,
                                    details.type,
                                    details.extension
                                )
                            },
                            statusColor = it.status.statusColor,
                            statusTitle = it.status.title,
                            data = CheckoutProductComponentStateModel(
                                id = it.id,
                                title = it.title,
                                subtitle = it.priceDescription,
                                price = it.price,
                                itemCount = it.quantity,
                                imageUrl = it.media.firstOrNull()?.url.orEmpty(),
                                badges = it.badges?.map { badge ->
                                    BadgeComponentConfiguration(
                                        title = badge.title,
                                        imageUrl = badge.image?.url,
                                        backgroundColors = badge.backgroundColor?.let { color ->
                                            listOf(
                                                ItemThemeParameterModel(
                                                    type = null,
                                                    value = color
                                                )
                                            )
                                        }
                                    )
                                }.orEmpty()
                            )
                        )
                    }
                ),
                receiverInfo = model.receiverInfo?.toAdditionalDetailsState(),
                extraDetails = model.extraDetails?.toAdditionalDetailsState(),
                paymentDetails = model.paymentDetails?.toAdditionalDetailsState()
            )
        }
    }
}
