/*
 * Declares Retrofit endpoints for VIN reports: the provider list, starting a checkout and checking
 * a VIN. Each suspend call yields a Response wrapping BaseResponse, so the HTTP status and the
 * body are read separately.
 */
package app.vin.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.car.vin.api.models.CarVinProviderApiModel
import ge.tnet.superapp.features.car.vin.api.models.checkout.InitializeCheckoutRequestBody
import ge.tnet.superapp.features.car.vin.api.models.checkout.InitializeCheckoutResponse
import ge.tnet.superapp.features.car.vin.api.models.calneNia.CheckVinCodeSummaryAPIModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VinReportApi {

    @GET("vehicle-data/vin-report/providers")
    suspend fun getProviders(): Response<BaseResponse<List<CarVinProviderApiModel>>>

    @POST("vehicle-data/vin-report/checkout")
    suspend fun initializeCheckout(
        @Body body: InitializeCheckoutRequestBody
    ): Response<BaseResponse<InitializeCheckoutResponse>>

    /**
     * The VIN travels as the vin_code query parameter, not in a request body, although the method
     * is POST.
     */
    @POST("vehicle-data/vin-report/check")
    suspend fun checkVinCode(
        @Query("vin_code") vinCode: String
    ): Response<BaseResponse<CheckVinCodeSummaryAPIModel>>
}
