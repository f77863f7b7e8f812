/*
 * Retrofit endpoints for addresses and cities: list, details, create, update, delete and toggle
 * favorite. Each is a suspend call returning the raw Response, so callers check the HTTP status
 * and unwrap BaseResponse themselves.
 */
package app.settings.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel
import ge.tnet.superapp.features.settings.api.models.addresses.AddressDetailsAPIModel
import ge.tnet.superapp.features.settings.api.models.addresses.CitiesAPIModel
import ge.tnet.superapp.features.settings.api.models.addresses.DeleteAddressResponse
import ge.tnet.superapp.features.settings.api.models.addresses.FavoriteResultResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AddressApi {

    @GET("addresses")
    suspend fun getAddresses(): Response<BaseResponse<List<AddressAPIModel>>>

    @GET("addresses/{id}")
    suspend fun getAddressDetails(@Path("id") id: String): Response<BaseResponse<AddressDetailsAPIModel>>

    @POST("addresses/delete/{id}")
    suspend fun deleteAddress(@Path("id") id: String): Response<BaseResponse<DeleteAddressResponse>>

    /**
     * With encoded = true Retrofit sends the map's keys and values as given, without form-encoding
     * them, so any escaping must happen before the call.
     */
    @FormUrlEncoded
    @POST("addresses/update/{id}")
    suspend fun updateAddress(
        @Path("id") id: String,
        @FieldMap(encoded = true) data: Map<String, String?>,
    ): Response<BaseResponse<AddressDetailsAPIModel>>

    /**
     * Same pre-encoded form body as updateAddress, but with no id in the path.
     */
    @FormUrlEncoded
    @POST("addresses/create")
    suspend fun createAddress(
        @FieldMap(encoded = true) data: Map<String, String?>,
    ): Response<BaseResponse<AddressDetailsAPIModel>>

    @GET("cities")
    suspend fun getCities(): Response<BaseResponse<List<CitiesAPIModel>>>

    /**
     * Only the id is sent, so the resulting favorite state comes back in the response.
     */
    @POST("addresses/toggle-favorite/{id}")
    suspend fun toggleFavoriteAddress(@Path("id") id: String): Response<BaseResponse<FavoriteResultResponse>>
}
