/*
 * Wraps each TemplatesApi call made through apiClient in a Kotlin Result, covering templates,
 * template payments and vehicle data. Every method follows the same path: call the API, unwrap the
 * body's data field when the response is successful, and otherwise build a failure. Any exception
 * thrown inside the try, including those raised by the !! unwraps and casts, becomes
 * Result.failure instead of propagating. Failures are built in three ways: errorParser with the
 * status code and error text, errorMapper with the whole response, or a plain Throwable holding
 * the error body text.
 */
package templates.repository

import payments.templates.api.TemplatesApi
import app.data.errors.ApiException
import app.data.errors.FieldErrorException
import app.core.errors.GenericException
import ge.tnet.superapp.core.data.models.BaseResponse
import get.tnet.superapp.features.groups.and.templates.api.models.InitializePaymentResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.NorreVioResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehicleItemResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehiclesFileModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.CreateTemplateRequest
import get.tnet.superapp.features.groups.and.templates.api.models.templates.DeleteTemplateResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.EditTemplateRequestBody
import get.tnet.superapp.features.groups.and.templates.api.models.templates.InitializeTemplatePaymentRequest
import get.tnet.superapp.features.groups.and.templates.api.models.templates.PayTemplateModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplatesListResponse
import app.validation.ErrorMapper
import network.ApiClient
import app.errors5.ApiErrorParser as NetworkErrorParser
import app.payment.exception.ValidationException

/**
 * errorParser serves updateTemplate, getVehicles and getTemplatesList, while errorMapper serves
 * initializePayment and createTemplate; the class holds no other state.
 */
class TemplatesRepositoryImpl(
    private val apiClient: ApiClient<TemplatesApi>,
    private val errorMapper: ErrorMapper,
    private val errorParser: NetworkErrorParser
) : TemplatesRepository {
    override suspend fun updateTemplate(
        id: String,
        title: String,
        groupId: String,
        imageId: String,
        personalNumber: String
    ): Result<TemplatesListResponse> {
        return try {
            // The edit body goes in the body argument; the order title, groupId,
            // imageId, personalNumber must match EditTemplateRequestBody.
            val response = apiClient.templatesApi.updateTemplate(
                templateId = id,
                body = EditTemplateRequestBody(title, groupId, imageId, personalNumber)
            )
            if (response.isSuccessful) {
                // The body is safe-cast to BaseResponse<*> and then forced with !!, so a body of
                // another type, or a null data value, throws here and ends up as a failure through
                // the catch below.
                Result.success((response.body()!! as? BaseResponse<*>)!!.data as TemplatesListResponse)
            } else {
                // The parser gets the HTTP status code, the raw error text ("Unknown" when there
                // is no error body) and FieldErrorException as the exception class to produce.
                Result.failure(
                    errorParser.toException(
                        response.code(),
                        response.errorBody()?.string() ?: "Unknown",
                        FieldErrorException::class
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions from the network call and from the unwrapping above both arrive here, so
            // callers only ever see a Result.
            Result.failure(e)
        }
    }

    override suspend fun getItem(id: String, type: String): Result<TemplateItemResponse> {
        return try {
            val response = apiClient.templatesApi.fetchTemplateItem(id, type)
            if (response.isSuccessful) {
                // Both the body and its data must be non-null; if either is missing, the !! throws
                // and the catch turns it into a failure.
                Result.success(response.body()!!.data!!)
            } else {
                // Only the error body text is kept as the Throwable message; the status code is
                // dropped on this path.
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun initializePayment(templates: List<PayTemplateModel>): Result<InitializePaymentResponse> {
        return try {
            val response = apiClient.templatesApi.initializeTemplatePayment(
                body = InitializeTemplatePaymentRequest(templates)
            )
            if (response.isSuccessful) {
                Result.success(response.body()!!.data!!)
            } else {
                // The mapper receives the whole response rather than its code and text, with
                // ApiException as the exception class to produce.
                Result.failure(errorMapper.toException(response, ApiException::class))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getVehicles(id: String): Result<List<NorreVioResponse>> {
        return try {
            val response = apiClient.templatesApi.fetchNorreVioVehicles(id)
            if (response.isSuccessful) {
                // The cast to List<NorreVioResponse> checks only that data is a List; the element
                // type is not verified at this point.
                Result.success((response.body()!! as? BaseResponse<*>)!!.data as List<NorreVioResponse>)
            } else {
                Result.failure(
                    errorParser.toException(
                        response.code(),
                        response.errorBody()?.string() ?: "Unknown",
                        GenericException::class
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Uses the same body and data unwrapping and plain Throwable error handling as getItem.
     */
    override suspend fun getVehiclesFiles(id: String): Result<List<VehiclesFileModel>> {
        return try {
            val response = apiClient.templatesApi.fetchVehiclesFiles(id)
            if (response.isSuccessful) {
                Result.success(response.body()!!.data!!)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * A single vehicle item goes through the same unwrap and error path as getVehiclesFiles.
     */
    override suspend fun getVehiclesItem(id: String): Result<VehicleItemResponse> {
        return try {
            val response = apiClient.templatesApi.fetchNorreVioVehicleItem(id)
            if (response.isSuccessful) {
                Result.success(response.body()!!.data!!)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Deletion returns the server's DeleteTemplateResponse, and an error body becomes the message
     * of a plain Throwable.
     */
    override suspend fun deleteTemplate(id: String): Result<DeleteTemplateResponse> {
        return try {
            val response = apiClient.templatesApi.deleteTemplate(id)
            if (response.isSuccessful) {
                Result.success(response.body()!!.data!!)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getTemplatesList(
        id: Int,
        page: Int,
        type: String
    ): Result<List<TemplatesListResponse>> {
        return try {
            // id, page and type are passed positionally, so their order must match
            // fetchTemplatesList.
            val response = apiClient.templatesApi.fetchTemplatesList(id, page, type)
            if (response.isSuccessful) {
                // As in getVehicles, only the List type is checked by this cast, and a body that
                // is not a BaseResponse fails through the forced unwrap.
                Result.success((response.body()!! as? BaseResponse<*>)!!.data as List<TemplatesListResponse>)
            } else {
                Result.failure(
                    errorParser.toException(
                        response.code(),
                        response.errorBody()?.string() ?: "Unknown",
                        GenericException::class
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun createTemplate(
        type: String,
        title: String,
        body: String
    ): Result<TemplatesListResponse> {
        return try {
            // The body parameter is one field of CreateTemplateRequest, placed alongside type and
            // title, and is not the HTTP body itself.
            val response = apiClient.templatesApi.createTemplate(
                body = CreateTemplateRequest(type, title, body)
            )
            if (response.isSuccessful) {
                Result.success(response.body()!!.data!!)
            } else {
                // Create errors are mapped to ValidationException, unlike the ApiException used
                // for payment initialization.
                Result.failure(errorMapper.toException(response, ValidationException::class))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
