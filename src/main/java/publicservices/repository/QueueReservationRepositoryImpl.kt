/*
 * Fetches reservation, vehicle, payment and public-service data through ReservationApi and hands
 * each outcome back as a Kotlin Result instead of throwing. Each method makes one suspend API
 * call, turns a successful response's body data into the value returned and turns every exception
 * into a failure. Read-only calls report any non-successful HTTP status as
 * ApiException.UnknownError. The two payment calls instead build their failure through
 * ErrorMapper. The nested QuadaRaMapper turns the public-services response into presentation state
 * models.
 */
package publicservices.repository

import app.pressinteraction.toReservationsStateModel
import app.services.api.ReservationApi
import app.validation.ApiException
import app.validation.ErrorMapper
import ge.tnet.superapp.core.api.model.link.LinkAPIType
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.features.state.services.api.models.InitializePaymentResponse
import ge.tnet.superapp.features.state.services.api.models.ManufacturersResponse
import ge.tnet.superapp.features.state.services.api.models.ModelsResponse
import ge.tnet.superapp.features.state.services.api.models.ReservationDetailsResponse
import ge.tnet.superapp.features.state.services.api.models.VehicleTemplateAPIModel
import ge.tnet.superapp.features.state.services.api.models.publicServices.AdditionalServiceAPIType
import ge.tnet.superapp.features.state.services.api.models.publicServices.PublicServiceDestinationAPIType
import ge.tnet.superapp.features.state.services.api.models.publicServices.QuadaRaResponse
import ge.tnet.superapp.features.state.services.api.models.request.MakeReservationRequest
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.AdditionalDataStateModel
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.BannerLinkStateModel
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.BannerLinkStateType
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.PublicServiceDestinationType
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.PublicServicesBannerStateModel
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.PublicServicesCategoryStateModel
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.PublicServicesStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.InitializePaymentStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationsStateModel
import network.ApiHolder
import timber.log.Timber

class QueueReservationRepositoryImpl(
	private val apiHolder: ApiHolder,
	private val errorMapper: ErrorMapper,
) : ServicesRepository {
	
	/**
	 * A getter rather than a stored value, so every call reads apiHolder.reservationApi afresh and
	 * uses whatever instance the holder has at that moment.
	 */
	private val reservationApi: ReservationApi get() = apiHolder.reservationApi
	
	override suspend fun getManufacturers(): Result<List<ManufacturersResponse>> {
		return try {
			val response = reservationApi.getManufacturers()
			
			// Only the success branch reads the body; the double !! means a null body or null data
			// throws NullPointerException, which the catch below turns into a failed Result.
			if (response.isSuccessful) {
				// Every method except getPublicServices logs under the same
				// "getReservationDetails" tag, so log output cannot tell these calls apart by tag.
				Timber.tag("getReservationDetails").w("data: ${response.body()!!.data!!}")
				Result.success(response.body()!!.data!!)
			} else {
				// The error body is not read here; every non-2xx status gives the same
				// UnknownError.
				Result.failure(ApiException.UnknownError())
			}
		} catch (e: Exception) {
			// Network or parsing errors, and the NullPointerException from the !! above, all end
			// here and are returned rather than rethrown.
			Timber.tag("getReservationDetails").e(e)
			Result.failure(e)
		}
	}
	
	override suspend fun getReservations(selectedModule: String): Result<ReservationsStateModel> {
		return try {
			// The selectedModule argument is sent to the API as its paymentId parameter.
			val response = reservationApi.getReservations(paymentId = selectedModule)
			
			if (response.isSuccessful) {
				Timber.tag("getReservationDetails").w("data: ${response.body()!!.data!!}")
				// The raw data is converted with toReservationsStateModel before wrapping, so
				// callers never see the API model.
				Result.success(response.body()!!.data!!.toReservationsStateModel())
			} else {
				Result.failure(ApiException.UnknownError())
			}
		} catch (e: Exception) {
			Timber.tag("getReservationDetails").e(e)
			Result.failure(e)
		}
	}
	
	override suspend fun getVehicleTemplates(): Result<List<VehicleTemplateAPIModel>> {
		return try {
			val response = reservationApi.getVehicleTemplates()
			
			if (response.isSuccessful) {
				Timber.tag("getReservationDetails").w("data: ${response.body()!!.data!!}")
				Result.success(response.body()!!.data!!)
			} else {
				Result.failure(ApiException.UnknownError())
			}
		} catch (e: Exception) {
			Timber.tag("getReservationDetails").e(e)
			Result.failure(e)
		}
	}
	
	override suspend fun getReservationDetails(
		reservationId: String,
		valueDataKeyType: ReservationDetailsValueDataKeyType?,
		data: Map<String, Any>,
	): Result<List<ReservationDetailsResponse>> {
		return try {
			// The enum constant's name is lowercased before sending, so a constant named ABC is
			// sent as "abc"; a null type is sent as null.
			val dataKeyType = valueDataKeyType?.name?.lowercase()
			val response = reservationApi.getReservationDetails(reservationId, dataKeyType, data)
			
			if (response.isSuccessful) {
				Timber.tag("getReservationDetails").w("data: ${response.body()!!.data!!}")
				Result.success(response.body()!!.data!!)
			} else {
				Result.failure(ApiException.UnknownError())
			}
		} catch (e: Exception) {
			Timber.tag("getReservationDetails").e(e)
			Result.failure(e)
		}
	}
	
	override suspend fun initializePayment(
		reservationId: String,
		data: Map<String, Any>,
	): Result<InitializePaymentStateModel> {
		return try {
			val response = reservationApi.initializePayment(reservationId, data)
			
			if (response.isSuccessful) {
				Timber.tag("getReservationDetails").w("data: ${response.body()!!.data!!}")
				// The data is cast to InitializePaymentResponse; any other type throws
				// ClassCastException, caught below. Only paymentId is kept in the state model.
				val paymentResponse = response.body()!!.data!! as InitializePaymentResponse
				val dataState = InitializePaymentStateModel(paymentResponse.paymentId)
				Result.success(dataState)
			} else {
				// Unlike the read-only calls, a failed response goes to errorMapper together with
				// ValidationException's class, and whatever exception it returns becomes the
				// failure.
				val exception = errorMapper.toException(
					response,
					ApiException.ValidationException::class,
				)
				Result.failure(exception)
			}
		} catch (e: Exception) {
			Timber.tag("getReservationDetails").e(e)
			Result.failure(e)
		}
	}
	
	override suspend fun getModels(value: String): Result<List<ModelsResponse>> {
		return try {
			val response = reservationApi.getModels(value)
			
			if (response.isSuccessful) {
				Timber.tag("getReservationDetails").w("data: ${response.body()!!.data!!}")
				Result.success(response.body()!!.data!!)
			} else {
				Result.failure(ApiException.UnknownError())
			}
		} catch (e: Exception) {
			Timber.tag("getReservationDetails").e(e)
			Result.failure(e)
		}
	}
	
	/**
	 * This method calls makeReservation, with a MakeReservationRequest built from paymentId, date
	 * and time; its response is handled exactly like initializePayment's.
	 */
	override suspend fun initializeOrderPayment(paymentId: String, date: String, time: String): Result<InitializePaymentStateModel> {
		return try {
			val request = MakeReservationRequest(paymentId, date, time)
			val response = reservationApi.makeReservation(request)
			
			if (response.isSuccessful) {
				Timber.tag("getReservationDetails").w("data: ${response.body()!!.data!!}")
				val paymentResponse = response.body()!!.data!! as InitializePaymentResponse
				val dataState = InitializePaymentStateModel(paymentResponse.paymentId)
				Result.success(dataState)
			} else {
				val exception = errorMapper.toException(
					response,
					ApiException.ValidationException::class,
				)
				Result.failure(exception)
			}
		} catch (e: Exception) {
			Timber.tag("getReservationDetails").e(e)
			Result.failure(e)
		}
	}
	
	override suspend fun getPublicServices(clientId: String?): Result<PublicServicesStateModel> {
		return try {
			val response = reservationApi.getPublicServiceCategories(clientId)
			if (response.isSuccessful) {
				// The safe cast followed by !! turns a body that is not a BaseResponse into a
				// NullPointerException, which the catch below returns as a failure.
				val baseResponse = (response.body()!! as? BaseResponse<*>)!!
				// baseResponse.data is cast to QuadaRaResponse before mapping, so data of another
				// type fails with ClassCastException.
				Result.success(
					QuadaRaMapper.invoke(
						baseResponse.data as QuadaRaResponse,
					),
				)
			} else {
				Result.failure(ApiException.UnknownError())
			}
		} catch (e: Exception) {
			// This method logs under its own tag and, unlike the others, does not log the received
			// data on success.
			Timber.tag("getPublicServiceCategories").e(e)
			Result.failure(e)
		}
	}
	
	// Maps the categories API response to its presentation model.
	private object QuadaRaMapper : (QuadaRaResponse) -> PublicServicesStateModel {
		/**
		 * Maps each category one for one in the order received, and maps the optional banner; the
		 * output keeps no other fields of the response.
		 */
		override fun invoke(response: QuadaRaResponse): PublicServicesStateModel {
			return PublicServicesStateModel(
				categories = response.categories.map { category ->
					val destinationType = when (category.destination) {
						// The when has no else branch, so a new PublicServiceDestinationAPIType
						// constant stops compilation until it is mapped here.
						PublicServiceDestinationAPIType.CATEGORY -> PublicServiceDestinationType.CATEGORY
						PublicServiceDestinationAPIType.SERVICE_FORM_DATA -> PublicServiceDestinationType.SERVICE_FORM_DATA
						PublicServiceDestinationAPIType.UTILITY_PAYMENTS -> PublicServiceDestinationType.UTILITY_PAYMENTS
					}
					
					// A category without additionalData gets null; otherwise the API type picks
					// the PaymentsItemType, with COMPANY mapped to PaymentsItemType.COMPANY.
					val additionalDataState = category.additionalData?.let {
						when (it.type) {
							AdditionalServiceAPIType.COMPANY -> {
								AdditionalDataStateModel(
									id = it.id,
									type = PaymentsItemType.COMPANY,
									isTemplateable = it.isTemplateable,
									isVehicle = it.isVehicle,
									title = it.title,
									image = it.image,
								)
							}
						}
					}
					
					// Title, description, destinationId and image are copied unchanged; only
					// destination and additionalData are converted.
					PublicServicesCategoryStateModel(
						title = category.title,
						description = category.description,
						destinationId = category.destinationId,
						destination = destinationType,
						additionalData = additionalDataState,
						image = category.image,
					)
				},
				banner = response.banner?.let { banner ->
					val bannerLinkTypeState = when (banner.link.target) {
						// A missing banner yields a null banner; when one is present, its link
						// target is converted one to one, again with no else branch.
						LinkAPIType.BLANK -> BannerLinkStateType.BLANK
						LinkAPIType.DEEP -> BannerLinkStateType.DEEP
						LinkAPIType.DYNAMIC -> BannerLinkStateType.DYNAMIC
					}
					
					// Title, url, backgroundColor and image pass through unchanged into the banner
					// state model.
					PublicServicesBannerStateModel(
						title = banner.title,
						link = BannerLinkStateModel(
							target = bannerLinkTypeState,
							url = banner.link.url,
						),
						backgroundColor = banner.backgroundColor,
						image = banner.image,
					)
				},
			)
		}
	}
}
