/*
 * Declares the suspend data calls behind public services: vehicle templates, manufacturers and
 * their models, services for a client, reservations for a module, reservation details, and payment
 * setup. Each returns a Kotlin Result, so failure comes back as a value for the caller to unwrap.
 * getModels takes the selected manufacturer, so a manufacturer is chosen before its models are
 * loaded.
 */
package publicservices.repository

import ge.tnet.superapp.features.state.services.api.models.ManufacturersResponse
import ge.tnet.superapp.features.state.services.api.models.ModelsResponse
import ge.tnet.superapp.features.state.services.api.models.ReservationDetailsResponse
import ge.tnet.superapp.features.state.services.api.models.VehicleTemplateAPIModel
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.PublicServicesStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.InitializePaymentStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationsStateModel

interface ServicesRepository {

    suspend fun getVehicleTemplates(): Result<List<VehicleTemplateAPIModel>>

    suspend fun getManufacturers(): Result<List<ManufacturersResponse>>

    suspend fun getModels(selectedManufacturer: String): Result<List<ModelsResponse>>

    /**
     * clientId is nullable, so services can be requested without a client.
     */
    suspend fun getPublicServices(
        clientId: String?
    ): Result<PublicServicesStateModel>

    suspend fun getReservations(
        selectedModule: String
    ): Result<ReservationsStateModel>

    /**
     * services may be null, while parks is always passed, possibly empty, as loose key-value
     * pairs.
     */
    suspend fun getReservationDetails(
        selectedReservation: String,
        services: ReservationDetailsValueDataKeyType?,
        parks: Map<String, Any>
    ): Result<List<ReservationDetailsResponse>>

    suspend fun initializePayment(
        refuelingOrderId: String,
        params: Map<String, Any>
    ): Result<InitializePaymentStateModel>

    suspend fun initializeOrderPayment(
        paymentId: String,
        date: String,
        time: String
    ): Result<InitializePaymentStateModel>

}
