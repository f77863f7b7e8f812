/*
 * Retrofit API that posts a vehicle-creation request body and returns the wrapped response.
 */
package app.vehicle.api

import ge.tnet.superapp.core.data.models.BaseResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.ManageNorreVioRequestBody
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.ManageNorreVioResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NorreVioApi {
    /**
     * Returns Response so callers can check the HTTP status before reading the body.
     */
    @POST("tnet-mia/api/vehicles/create")
    suspend fun createVehicle(
        @Body request: ManageNorreVioRequestBody,
    ): Response<BaseResponse<ManageNorreVioResponse>>
}
