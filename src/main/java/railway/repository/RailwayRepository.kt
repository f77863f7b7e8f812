/*
 * Declares the data operations of the railway feature, from searches and calendars to passenger
 * templates, orders and route subscriptions. Every suspend member returns a Kotlin Result, so
 * callers must unwrap it to reach the state model or the failure. The one non-suspending member
 * turns a raw string into a seat-selection event response and may return null.
 */
package railway.repository

import ge.tnet.superapp.features.railway.common.model.calendar.CalendarStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.DashboardStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionStateModel
import ge.tnet.superapp.features.railway.common.model.initializeOrder.InitializeOrderStateModel
import ge.tnet.superapp.features.railway.common.model.passengerDetails.CreateTemplateStateModel
import ge.tnet.superapp.features.railway.common.model.passengerDetails.PassengerDetailsStateModel
import ge.tnet.superapp.features.railway.common.model.seatSelection.HandleEventResponse
import ge.tnet.superapp.features.railway.common.model.stations.StationsStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscribeStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscriptionsStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.UnsubscribeStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.SelvoDorStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.initializeOrder.PlaceModel
import ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo.TrainInfoSectionStateModel

interface RailwayRepository {
    /**
     * Every filter argument is nullable, so callers pass only what they need.
     */
    suspend fun fetchDashboard(
        departure: Int? = null, arrival: Int? = null, departureDate: String? = null, arrivalDate: String? = null,
        disability: Int? = null, passengerAmount: Int? = null, adultAmount: Int? = null, teenagerAmount: Int? = null
    ): Result<DashboardStateModel>

    /**
     * Both station IDs are required here, unlike the nullable filters of the dashboard and search
     * calls.
     */
    suspend fun fetchCalendar(fromStation: Int, toStation: Int): Result<CalendarStateModel>
    /**
     * Deletes a passenger template. The Result<Any> payload carries no type, so callers must cast
     * it to use it.
     */
    suspend fun fetchStatus(templateId: String): Result<Any>
    suspend fun fetchPassengerDetails(paymentId: String?): Result<PassengerDetailsStateModel>
    suspend fun fetchDestinationSection(destinationType: String?): Result<SectionStateModel.DestinationSectionStateModel>
    /**
     * Returns a list of sections for one train, and the identifier itself may be null.
     */
    suspend fun fetchTrainInfoSections(trainIdentifier: String?): Result<List<TrainInfoSectionStateModel>>
    suspend fun unsubscribe(id: String): Result<UnsubscribeStateModel>
    /**
     * departurePlaceList is required, while returnPlaceList may be null.
     */
    suspend fun initializeOrder(
        hasReservedSeat: Boolean,
        hasDisability: Boolean,
        isTwoStepBuying: Boolean,
        departurePlaceList: PlaceModel,
        returnPlaceList: PlaceModel?
    ): Result<InitializeOrderStateModel>

    /**
     * As with fetchStatus, the payload is typed Any, so callers must cast it before using it.
     */
    suspend fun createPassengerTemplate(
        orderId: String,
        passengers: List<CreateTemplateStateModel>
    ): Result<Any>

    /**
     * selectedStation is nullable, so callers may omit it.
     */
    suspend fun fetchStations(selectedStation: Int?): Result<StationsStateModel>
    /**
     * The train search: any null argument is left out of the query.
     */
    suspend fun getSelvoDor(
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
    ): Result<SelvoDorStateModel>

    /**
     * Only phoneNumber is optional here; the date and both station IDs must be given.
     */
    suspend fun subscribe(
        selectedDate: String,
        from: Int,
        to: Int,
        phoneNumber: String?
    ): Result<SubscribeStateModel>

    /**
     * All three filters are nullable, unlike subscribe, which requires the date and stations.
     */
    suspend fun fetchSubscriptions(
        date: String?,
        fromStation: Int?,
        toStation: Int?
    ): Result<SubscriptionsStateModel>

    /**
     * This is not a suspend function, so it runs synchronously on the caller's thread, and callers
     * must handle a null result.
     */
    fun handleEvent(data: String): HandleEventResponse?
}
