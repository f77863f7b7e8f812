/*
 * Fetches VIN-report data from the remote service and turns each HTTP response into a Kotlin
 * Result for the presentation layer. Each method casts the data source's service to VinReportApi
 * and unwraps the BaseResponse envelope on success. It then returns the payload as is or passes it
 * through a private mapper object. Non-success responses become failures built from the error body
 * text, and every thrown exception except coroutine cancellation is returned as a failure.
 */
package vin.repository

import app.errors5.ApiErrorParser
import app.vin.api.VinReportApi
import errors.AppException
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.car.vin.api.models.CarVinProviderApiModel
import ge.tnet.superapp.features.car.vin.api.models.checkout.InitializeCheckoutRequestBody
import ge.tnet.superapp.features.car.vin.api.models.checkout.InitializeCheckoutResponse
import ge.tnet.superapp.features.car.vin.api.models.calneNia.CheckVinCodeSummaryAPIModel
import ge.tnet.superapp.features.car.vin.api.models.calneNia.VinProviderThemeTypeAPIModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.CarDetailsStateModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.CheckVinCodeSummaryStateModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.VinCodeDetailsStateModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.VinProviderMediaStateModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.VinProviderStateModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.VinProviderThemeType
import ge.tnet.superapp.features.car.vin.ui.velroRixSection.model.DetailedProviders
import ge.tnet.superapp.features.car.vin.ui.velroRixSection.model.ProviderInfo
import remote.VinRemoteDataSource
import carvin.DetailedCarVinProviderSelectionStateModel
import kotlin.coroutines.cancellation.CancellationException

class CarVinRepositoryImpl(
    private val api: VinRemoteDataSource,
    private val errorMapper: ApiErrorParser,
) : CarVinRepository {
    override suspend fun initializeCheckout(
        vinCode: String,
        requestId: String,
        vinProvider: String
    ): Result<InitializeCheckoutResponse> {
        return try {
            // Casting service to VinReportApi throws ClassCastException when the data source holds
            // another type, and the generic catch below turns that into a failure.
            val response = (api.service as VinReportApi).initializeCheckout(
                InitializeCheckoutRequestBody(vinCode, requestId, vinProvider)
            )
            if (response.isSuccessful) {
                // body()!! throws NullPointerException for an empty body, and the as? cast
                // followed by !! throws for a body that is not a BaseResponse. The final cast on
                // data throws when the payload has another type.
                val data = (response.body()!! as? BaseResponse<*>)!!.data
                Result.success(data as InitializeCheckoutResponse)
            } else {
                // The raw error body text becomes the failure message, or "Unknown" when there is
                // no error body; the HTTP status code is not kept on this path.
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(AppException.MessageException(errorMessage))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getVinProviders(): Result<DetailedProviders> {
        // Network, null-body and cast exceptions become Result.failure through the catch below.
        return try {
            val response = (api.service as VinReportApi).getProviders()
            if (response.isSuccessful) {
                val data = (response.body()!! as? BaseResponse<*>)!!.data
                // The cast to List<CarVinProviderApiModel> is unchecked because of type erasure. A
                // wrong element type only fails when the mapper reads an element, which still
                // happens inside this try.
                Result.success(DetailedProvidersMapper(data as List<CarVinProviderApiModel>))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(AppException.MessageException(errorMessage))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Unlike the other two methods, a non-success response here is passed to errorMapper together
     * with its status code, the error text and the MessageException class, and the exception it
     * builds becomes the failure.
     */
    override suspend fun checkVinCode(vinCode: String): Result<CheckVinCodeSummaryStateModel> {
        return try {
            val response = (api.service as VinReportApi).checkVinCode(vinCode)
            if (response.isSuccessful) {
                val data = (response.body()!! as? BaseResponse<*>)!!.data
                Result.success(CheckVinCodeSummaryMapper(data as CheckVinCodeSummaryAPIModel))
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(
                    errorMapper.toException(
                        response.code(),
                        errorMessage,
                        AppException.MessageException::class
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Declaring invoke as an operator lets the object be called like a function, as in
     * CheckVinCodeSummaryMapper(data); it copies the API model field by field into state models.
     */
    private object CheckVinCodeSummaryMapper {
        operator fun invoke(
            model: CheckVinCodeSummaryAPIModel
        ): CheckVinCodeSummaryStateModel {
            return CheckVinCodeSummaryStateModel(
                id = model.id,
                vinCode = model.vinCode,
                carDetails = model.carDetails.map {
                    CarDetailsStateModel(
                        type = it.type,
                        value = it.value,
                    )
                },
                details = model.details.mapIndexed { index, it ->
                    VinCodeDetailsStateModel(
                        records = it.records,
                        provider = VinProviderStateModel(
                            id = it.provider.id,
                            name = it.provider.name,
                            price = it.provider.price,
                            isSelected = index == 0,
                            isSelectionEnabled = true,
                            media = it.provider.media.map { media ->
                                VinProviderMediaStateModel(
                                    type = when (media.type) {
                                        // Because this when is used as an expression, it must
                                        // cover every constant of VinProviderThemeTypeAPIModel, so
                                        // a new API theme will not compile until it gets a branch
                                        // here.
                                        VinProviderThemeTypeAPIModel.LIGHT -> VinProviderThemeType.LIGHT
                                        VinProviderThemeTypeAPIModel.DARK -> VinProviderThemeType.DARK
                                    },
                                    value = media.value,
                                )
                            }
                        )
                    )
                }
            )
        }

    }

    private object DetailedProvidersMapper {
        operator fun invoke(providers: List<CarVinProviderApiModel>): DetailedProviders {
            // Each theme falls back to the last media entry when no matching one exists
            val selectedProviders = providers.mapIndexed { index, it ->
                DetailedCarVinProviderSelectionStateModel(
                    id = it.id,
                    isSelected = index == 0,
                    isSelectionEnabled = true,
                    darkThemeImageUrl = it.media.firstOrNull {
                        it.type == VinProviderThemeTypeAPIModel.DARK
                    }?.value ?: it.media.lastOrNull()?.value ?: "",
                    lightThemeImageUrl = it.media.firstOrNull {
                        it.type == VinProviderThemeTypeAPIModel.LIGHT
                    }?.value ?: it.media.lastOrNull()?.value ?: "",
                    displayPlaceholder = false
                )
            }
            // This list is built in the same order as selectedProviders, so index i of
            // providersInfo describes the provider at index i of selectionProviders.
            val allProvidersInfo = providers.map {
                ProviderInfo(
                    id = it.id,
                    price = it.price,
                    description = it.description,
                    additionalInfo = it.properties.map { it.title },
                    exampleUrl = it.example
                )
            }
            return DetailedProviders(
                selectionProviders = selectedProviders,
                selectedProviderInfo = allProvidersInfo.firstOrNull() ?: ProviderInfo(id = "", price = "", description = "", additionalInfo = emptyList()),
                providersInfo = allProvidersInfo
            )
        }
    }


}
