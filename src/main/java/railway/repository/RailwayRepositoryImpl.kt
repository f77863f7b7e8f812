/*
 * Implements the railway repository over the service held by RailwayHolder: one suspend method per
 * endpoint, plus a synchronous event parser. Every network method follows the same path. It calls
 * the service; on a successful HTTP status it reads the body as BaseResponse (RailwayResponse for
 * passenger creation), casts its data to the expected API type and runs the matching mapper; on an
 * unsuccessful status it wraps the error body in a failure. Any Exception thrown along the way,
 * including from the forced unwraps and casts, is caught and returned as Result.failure. Only
 * createPassengerTemplate and subscribe build their errors through errorParser.
 */
package railway.repository

import app.railway.RailwayHolder
import booking.toInitializeOrderPlaceModel
import com.squareup.moshi.Moshi
import errors.RailwayError
import errors.RailwayErrorFactory
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.railway.api.model.calendar.CalendarResponse
import ge.tnet.superapp.features.railway.api.model.dashboard.DashboardResponse
import ge.tnet.superapp.features.railway.api.model.dashboard.SectionAPIModel
import ge.tnet.superapp.features.railway.api.model.initializeOrder.InitializeOrderResponse
import ge.tnet.superapp.features.railway.api.model.passengerDetails.CreatePassengerTemplateRequestBody
import ge.tnet.superapp.features.railway.api.model.passengerDetails.CreateTemplateAPIModel
import ge.tnet.superapp.features.railway.api.model.passengerDetails.PassengerDetailsAPIModel
import ge.tnet.superapp.features.railway.api.model.stations.StationsResponse
import ge.tnet.superapp.features.railway.api.model.subscriptions.SubscribeRequestBody
import ge.tnet.superapp.features.railway.api.model.subscriptions.SubscribeResponse
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscribeStateModel
import ge.tnet.superapp.features.railway.api.model.subscriptions.SubscriptionsResponse
import ge.tnet.superapp.features.railway.api.model.subscriptions.UnsubscribeRequestBody
import ge.tnet.superapp.features.railway.api.model.subscriptions.UnsubscribeResponse
import ge.tnet.superapp.features.railway.api.model.ticketType.TicketTypeResponse
import ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo.TrainInfoSectionAPIModel
import ge.tnet.superapp.features.railway.api.model.ticketType.initializeOrder.InitializeOrderRequestBody
import ge.tnet.superapp.features.railway.common.model.calendar.CalendarStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.DashboardStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionStateModel
import ge.tnet.superapp.features.railway.common.model.initializeOrder.InitializeOrderStateModel
import ge.tnet.superapp.features.railway.common.model.passengerDetails.CreateTemplateStateModel
import ge.tnet.superapp.features.railway.common.model.passengerDetails.PassengerDetailsStateModel
import ge.tnet.superapp.features.railway.common.model.seatSelection.EventModelJsonAdapter
import ge.tnet.superapp.features.railway.common.model.seatSelection.HandleEventResponse
import ge.tnet.superapp.features.railway.common.model.stations.StationsStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscriptionsStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.UnsubscribeStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.SelvoDorStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.initializeOrder.PlaceModel
import ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo.TrainInfoSectionStateModel
import ge.tnet.superapp.features.railway.api.RailwayResponse
import core.error.ErrorListener
import timber.log.Timber
import cache.FetchStrategy

/**
 * dataSource supplies railwayService and an optional settings object. errorParser builds typed
 * errors from the HTTP code and body. eventReporting receives exceptions from event parsing only.
 * moshi backs the event JSON adapter.
 */
internal class RailwayRepositoryImpl(
    private val dataSource: RailwayHolder,
    private val errorParser: RailwayErrorFactory,
    private val eventReporting: ErrorListener,
    private val moshi: Moshi
): RailwayRepository {
    /**
     * Parses an event string. Returns ErrorModel when the adapter yields null or throws, as on
     * malformed JSON.
     */
    override fun handleEvent(data: String): HandleEventResponse {
        // Timber.tag applies only to the next log call on this thread, so the raw event string is
        // logged as a warning under the handleEvent tag.
        Timber.tag("handleEvent")
        Timber.w(data)
        // A new adapter is built from the injected Moshi instance on every call.
        val adapter = EventModelJsonAdapter(moshi)

        return try {
            adapter.fromJson(data)?.let {
                HandleEventResponse.ResponseModel(it)
            } ?: HandleEventResponse.ErrorModel
        } catch (e: Exception) {
            Timber.tag("handleEvent")
            Timber.e(e)
            // The exception is reported to the error listener before falling back, so a malformed
            // event is both logged and reported.
            eventReporting.onError(e)
            HandleEventResponse.ErrorModel
        }
    }

    /**
     * All filters are optional and passed straight to the service. This is the only call here that
     * sets a cache policy, and it allows a cached response through FetchStrategy.CacheAllowed.
     */
    override suspend fun fetchDashboard(
        departure: Int?,
        arrival: Int?,
        departureDate: String?,
        arrivalDate: String?,
        disability: Int?,
        passengerAmount: Int?,
        adultAmount: Int?,
        teenagerAmount: Int?
    ): Result<DashboardStateModel> {
        return try {
            val response = dataSource.railwayService.getDashboard(
                cachePolicy = FetchStrategy.CacheAllowed,
                departure = departure,
                arrival = arrival,
                departureDate = departureDate,
                arrivalDate = arrivalDate,
                disability = disability,
                passengerAmount = passengerAmount,
                adultAmount = adultAmount,
                teenagerAmount = teenagerAmount
            )

            if (response.isSuccessful) {
                // The body is forced non-null and safe-cast to BaseResponse. A missing body or
                // another body type throws at the next line, and data of an unexpected type throws
                // ClassCastException; the catch below turns both into a failure.
                val responseBody = response.body()!! as? BaseResponse<*>
                val data = responseBody!!.data as DashboardResponse
                Result.success(DashboardMapper(data))
            } else {
                // A failed status uses the raw error body text as the message, or "Unknown" when
                // there is no error body. The status code is not passed to RailwayError.General.
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            // Network, parsing and cast exceptions all become failures instead of propagating to
            // the caller.
            Result.failure(e)
        }
    }

    /**
     * Unlike the dashboard, both station ids are required here. CalendarMapper turns the response
     * into departure and arrival date lists.
     */
    override suspend fun fetchCalendar(
        fromStation: Int,
        toStation: Int
    ): Result<CalendarStateModel> {
        return try {
            val response = dataSource.railwayService.getCalendar(fromStation, toStation)

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                val data = body!!.data as CalendarResponse
                Result.success(CalendarMapper(data))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Calls the service's deletePassengerTemplate with the given template id and returns the
     * response data as Any, without mapping, so callers get whatever the converter produced.
     */
    override suspend fun fetchStatus(templateId: String): Result<Any> {
        return try {
            val response = dataSource.railwayService.deletePassengerTemplate(templateId)

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                // Casting null data to non-null Any throws, so a successful response with null
                // data still ends as a failure.
                val data = body!!.data as Any
                Result.success(data)
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The id may be null and is passed through as it is. PassengerDetailsMapper turns the result
     * into passenger templates and amounts.
     */
    override suspend fun fetchPassengerDetails(id: String?): Result<PassengerDetailsStateModel> {
        return try {
            val response = dataSource.railwayService.getPassengerDetails(id)

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                val data = body!!.data as PassengerDetailsAPIModel
                Result.success(PassengerDetailsMapper(data))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Fetches one destination section by an optional id and maps it with DestinationSectionMapper,
     * the same mapper the dashboard uses for its destination sections.
     */
    override suspend fun fetchDestinationSection(id: String?): Result<SectionStateModel.DestinationSectionStateModel> {
        return try {
            val response = dataSource.railwayService.getDestinations(id)

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                val data = body!!.data as SectionAPIModel.DestinationSectionAPIModel
                Result.success(DestinationSectionMapper(data))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchTrainInfoSections(id: String?): Result<List<TrainInfoSectionStateModel>> {
        return try {
            val response = dataSource.railwayService.getTrainInfo(id)

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                // Because of type erasure, this cast checks only that the data is a List. An
                // element of the wrong type would throw when TrainInfoMapper reads it, which still
                // happens inside this try.
                val data = body!!.data as List<TrainInfoSectionAPIModel>
                Result.success(TrainInfoMapper(data))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Wraps the id in UnsubscribeRequestBody and maps the result to a message and calendar date
     * with UnsubscribeMapper.
     */
    override suspend fun unsubscribe(id: String): Result<UnsubscribeStateModel> {
        return try {
            val requestBody = UnsubscribeRequestBody(id)
            val response = dataSource.railwayService.unsubscribe(requestBody)

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                val data = body!!.data as UnsubscribeResponse
                Result.success(UnsubscribeMapper(data))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Departure is always converted with toInitializeOrderPlaceModel, while a null arrival stays
     * null in the request body. The body arguments are positional, so their order has to match
     * InitializeOrderRequestBody's parameters.
     */
    override suspend fun initializeOrder(
        hasReservedSeat: Boolean,
        hasDisability: Boolean,
        isTwoStepBuying: Boolean,
        departureInformation: PlaceModel,
        arrivalInformation: PlaceModel?
    ): Result<InitializeOrderStateModel> {
        return try {
            // Flags are sent to the API as 1 or 0
            val requestBody = InitializeOrderRequestBody(
                1.takeIf { hasReservedSeat } ?: 0,
                1.takeIf { hasDisability } ?: 0,
                1.takeIf { isTwoStepBuying } ?: 0,
                departureInformation.toInitializeOrderPlaceModel(),
                arrivalInformation?.toInitializeOrderPlaceModel()
            )
            val response = dataSource.railwayService.initializeOrder(requestBody)
            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                val data = body!!.data as InitializeOrderResponse
                Result.success(InitializeOrderMapper(data))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Converts each passenger into CreateTemplateAPIModel, keeping saveAsTemplate and isTeen, and
     * sends them with the calendar date. The constructor arguments are positional, so their order
     * has to follow the API model's parameter order.
     */
    override suspend fun createPassengerTemplate(
        calendarDate: String,
        passengers: List<CreateTemplateStateModel>
    ): Result<Any> {
        return try {
            val passengersApiModels = passengers.map { currentCard ->
                CreateTemplateAPIModel(
                    currentCard.firstName,
                    currentCard.lastName,
                    currentCard.personalNumber,
                    currentCard.phoneNumber,
                    currentCard.saveAsTemplate,
                    currentCard.isTeen
                )
            }
            val requestBody = CreatePassengerTemplateRequestBody(
                passengersApiModels,
                calendarDate
            )
            val response = dataSource.railwayService.createPassenger(requestBody)

            if (response.isSuccessful) {
                // Unlike the other calls, the successful body is read as RailwayResponse rather
                // than BaseResponse, and its data is returned unmapped.
                val body = response.body()!! as? RailwayResponse<*>
                val data = body!!.data as Any
                Result.success(data)
            } else {
                // On failure, the HTTP status code and error text go to errorParser along with
                // RailwayError.CreatePassengerTemplate as the requested error class, so the
                // failure comes from errorParser.create rather than RailwayError.General.
                val code = response.code()
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                val exception = errorParser.create(
                    code,
                    errorMessage,
                    RailwayError.CreatePassengerTemplate::class
                )
                Result.failure(exception)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The station id is optional. StationsMapper splits the response into all stations and popular
     * stations.
     */
    override suspend fun fetchStations(id: Int?): Result<StationsStateModel> {
        return try {
            val response = dataSource.railwayService.getStations(id)

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                val data = body!!.data as StationsResponse
                Result.success(StationsMapper(data))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Calls the service's search endpoint with every filter passed through, including the integer
     * flags arrivalObjectPresent and isForStationsTable, and maps the TicketTypeResponse with
     * SelvoDorMapper.
     */
    override suspend fun getSelvoDor(
        subscriptionId: String?,
        departure: Int?,
        arrival: Int?,
        departureDate: String?,
        arrivalDate: String?,
        arrivalObjectPresent: Int?,
        isForStationsTable: Int?,
        disability: Int?,
        passengerAmount: Int?,
        adultAmount: Int?,
        teenagerAmount: Int?
    ): Result<SelvoDorStateModel> {
        return try {
            val response = dataSource.railwayService.search(
                subscriptionId = subscriptionId,
                departure = departure,
                arrival = arrival,
                departureDate = departureDate,
                arrivalDate = arrivalDate,
                arrivalObjectPresent = arrivalObjectPresent,
                isForStationsTable = isForStationsTable,
                disability = disability,
                passengerAmount = passengerAmount,
                adultAmount = adultAmount,
                teenagerAmount = teenagerAmount
            )

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                val data = body!!.data as TicketTypeResponse
                Result.success(SelvoDorMapper(data))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * calendarDate is sent as the service's date argument, and all three filters are optional.
     */
    override suspend fun fetchSubscriptions(
        calendarDate: String?,
        fromStation: Int?,
        toStation: Int?
    ): Result<SubscriptionsStateModel> {
        return try {
            val response = dataSource.railwayService.getSubscriptions(
                date = calendarDate,
                fromStation = fromStation,
                toStation = toStation
            )

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                val data = body!!.data as SubscriptionsResponse
                Result.success(SubscriptionsMapper(data))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(RailwayError.General(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun subscribe(
        calendarDate: String,
        fromStationNumber: Int,
        toStationNumber: Int,
        phoneNumber: String?
    ): Result<SubscribeStateModel> {
        return try {
            // The fifth body argument is fixed at 0, and phoneNumber may be null. The arguments
            // are positional, so their order must match SubscribeRequestBody.
            val requestBody = SubscribeRequestBody(
                calendarDate,
                fromStationNumber,
                toStationNumber,
                phoneNumber,
                0
            )
            // Headers come from dataSource.settings.createContext(true). When settings is null,
            // the headers argument is null.
            val response = dataSource.railwayService.subscribe(
                headers = dataSource.settings?.createContext(true),
                subscribeRequestBody = requestBody
            )

            if (response.isSuccessful) {
                val body = response.body()!! as? BaseResponse<*>
                val data = body!!.data as SubscribeResponse
                Result.success(SubscribeResponseMapper(data))
            } else {
                val code = response.code()
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                // As with passenger creation, failures are built by errorParser from the status
                // code, the error text and RailwayError.Subscribe.
                val exception = errorParser.create(
                    code,
                    errorMessage,
                    RailwayError.Subscribe::class
                )
                Result.failure(exception)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
