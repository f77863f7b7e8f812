package app.norrevio.repository

import ge.tnet.superapp.core.data.models.BaseResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.ManageNorreVioRequestBody
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.ManageNorreVioResponse
import app.vehicle.api.NorreVioApi
import app.norrevio.api.ApiClient
import app.network.errors2.ErrorMapper
import app.data.errors.FieldErrorException
import kotlin.coroutines.cancellation.CancellationException

class NorreVioRepositoryImpl(
    private val api: ApiClient<NorreVioApi>,
    private val errorHandler: ErrorMapper,
) : NorreVioRepository {

    override suspend fun createNorreVio(
        request: ManageNorreVioRequestBody
    ): Result<ManageNorreVioResponse> {
        // Every Exception thrown here, including a failed cast below, comes back as
        // Result.failure, except cancellation, which is rethrown.
        return try {
            val resp = api.api.createVehicle(request)
            if (resp.isSuccessful) {
                // The body must be a BaseResponse whose data is a ManageNorreVioResponse.
                // Anything else throws and ends up in the catch below.
                Result.success((resp.body()!! as? BaseResponse<*>)!!.data as ManageNorreVioResponse)
            } else {
                val code = resp.code()
                // If the error body is absent, "Unknown" is used as the message.
                val msg = resp.errorBody()?.string() ?: "Unknown"
                // The error mapper builds the exception from the HTTP code and message.
                Result.failure(errorHandler.toException(code, msg, FieldErrorException::class))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

}
