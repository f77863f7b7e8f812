package railway.repository

import ge.tnet.superapp.features.railway.common.model.calendar.CalendarStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.DashboardStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionStateModel
import ge.tnet.superapp.features.railway.common.model.initializeOrder.InitializeOrderStateModel
import ge.tnet.superapp.features.railway.common.model.passengerDetails.PassengerDetailsStateModel
import ge.tnet.superapp.features.railway.common.model.seatSelection.HandleEventResponse
import ge.tnet.superapp.features.railway.common.model.stations.StationsStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscribeStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscriptionsStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.UnsubscribeStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.SelvoDorStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.initializeOrder.PlaceModel
import ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo.TrainInfoSectionStateModel

/**
 * Every suspend call reports failure through Result instead of throwing. Only handleEvent is
 * non-suspending, and it may return null.
 */
interface RailwayRepository {
    /**
     * Every filter and paging argument is nullable, so callers pass only what they need.
     */
    suspend fun fetchDashboard(
        onlyStatuses: Int?, excludeStatuses: Int?, fromHistoryId: String?, toHistoryId: String?,
        fromIndex: Int?, limit: Int?, dateFrom: Int?, dateTo: Int?
    ): Result<DashboardStateModel>

    suspend fun fetchCalendar(dateFrom: Int, dateTo: Int): Result<CalendarStateModel>
    /**
     * The Result<Any> payload carries no type, so callers must cast it to use it.
     */
    suspend fun fetchStatus(historyId: String): Result<Any>
    suspend fun fetchPassengerDetails(historyId: String): Result<PassengerDetailsStateModel>
    suspend fun fetchDestinationSection(historyId: String): Result<SectionStateModel.DestinationSectionStateModel>
    suspend fun fetchTrainInfoSections(historyId: String): Result<List<TrainInfoSectionStateModel>>
    suspend fun unsubscribe(historyId: String): Result<UnsubscribeStateModel>
    suspend fun initializeOrder(
        keepPlace: Boolean,
        reTakePlace: Boolean,
        returnTrip: Boolean,
        place: PlaceModel?,
        reTakePlaceParam: PlaceModel?
    ): Result<InitializeOrderStateModel>

    /**
     * properties is star-projected, so an implementation can only read its elements as Any? and
     * cannot add to it.
     */
    suspend fun createPassengerTemplate(
        ticketId: String,
        properties: ArrayList<*>
    ): Result<Any>

    suspend fun fetchStations(destinationId: Int?): Result<StationsStateModel>
    suspend fun fetchSelvoDor(
        rideTicketTypesId: String,
        fromStationId: Int?,
        toStationId: Int?,
        rideType: String,
        rideDate: String,
        rideSeatCategoryId: Int?,
        trainId: Int?,
        trainJourneysId: Int?,
        combinationId: Int?,
        directRideOptionId: Int?,
        seatOptionId: Int?
    ): Result<SelvoDorStateModel>

    /**
     * fromStationId is a String while the other two station ids are Int, so the values cannot be
     * swapped between them.
     */
    suspend fun subscribe(
        fromStationId: String,
        fromStationStationId: Int,
        toStationStationId: Int,
        date: String
    ): Result<SubscribeStateModel>

    suspend fun fetchSubscriptions(
        status: String?,
        fromIndex: Int?,
        limit: Int?
    ): Result<SubscriptionsStateModel>

    fun handleEvent(eventId: String): HandleEventResponse?
}
