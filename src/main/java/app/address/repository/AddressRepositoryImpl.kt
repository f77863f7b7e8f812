/*
 * Implements the address repository over an API taken from a ServiceProvider, turning each HTTP
 * response into a Result. Every method casts service.service to AddressApi, calls one endpoint,
 * and returns the body's data on success or a Throwable built from the error body otherwise.
 * Update and create first flatten the field list into an id-to-value map. Any exception thrown
 * along the way, including a failed cast or a missing body, is caught and returned as
 * Result.failure.
 */
package app.address.repository

import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel
import ge.tnet.superapp.features.settings.api.models.addresses.AddressDetailsAPIModel
import ge.tnet.superapp.features.settings.api.models.addresses.CitiesAPIModel
import ge.tnet.superapp.features.settings.api.models.addresses.DeleteAddressResponse
import ge.tnet.superapp.features.settings.api.models.addresses.FavoriteResultResponse
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressStateModel
import app.settings.api.AddressApi
import services.ServiceProvider

class AddressRepositoryImpl constructor(
    private val service : ServiceProvider
) :AddressRepository {
    override suspend fun getAddresses(): Result<List<AddressAPIModel>> {
        return try {
            val response = (service.service as AddressApi).getAddresses()
            // A successful status with a null body or null data throws at the !! and becomes a
            // failure through the catch below; a failed status yields a Throwable whose message is
            // the error body's toString, or "Unknown" when there is no error body.
            if(response.isSuccessful) Result.success(response.body()?.data!!) else Result.failure(Throwable( response.errorBody()?.toString() ?: "Unknown" ))
        }
        catch (e:Exception){
            Result.failure(e)
        }
    }

    override suspend fun getAddressDetails(id:String): Result<AddressDetailsAPIModel> {
        return try {
            val response = (service.service as AddressApi).getAddressDetails(id)
            if(response.isSuccessful) Result.success(response.body()?.data!!) else Result.failure(Throwable( response.errorBody()?.toString() ?: "Unknown" ))
        }
        catch (e:Exception){
            Result.failure(e)
        }
    }

    override suspend fun getCities(): Result<List<CitiesAPIModel>> {
        return try{
            val response = (service.service as AddressApi).getCities()
            if(response.isSuccessful) Result.success(response.body()?.data!!) else Result.failure(Throwable( response.errorBody()?.toString() ?: "Unknown" ))
        }
        catch (e:Exception){
            Result.failure(e)
        }

    }

    override suspend fun updateAddress(
        id:String,
        fields: List<AddressStateModel>
    ): Result<AddressDetailsAPIModel> {
        val body = mutableMapOf<String,String>()
        // map is used only to fill body as a side effect; a repeated field id keeps the last
        // value, so "city"->"A" followed by "city"->"B" sends city=B.
        fields.map {
            body[it.addressField.id] = it.value
        }
        return try {
            val response = (service.service as AddressApi).updateAddress(
                id,
                data = body
            )
            if(response.isSuccessful) Result.success(response.body()?.data!!) else Result.failure(Throwable( response.errorBody()?.toString() ?: "Unknown" ))
        }
        catch (e:Exception){
            Result.failure(e)
        }
    }

    override suspend fun createAddress(fields: List<AddressStateModel>): Result<AddressDetailsAPIModel> {
        // associateBy builds the same last-wins map as the loop in updateAddress.
        val body = fields.associateBy({ it.addressField.id }, { it.value })
        return try {
            val response = (service.service as AddressApi).createAddress(
                data = body
            )
            if(response.isSuccessful) Result.success(response.body()?.data!!) else Result.failure(Throwable( response.errorBody()?.toString() ?: "Unknown" ))
        }
        catch (e:Exception){
            Result.failure(e)
        }
    }

    /**
     * Not declared on AddressRepository, so callers need an AddressRepositoryImpl reference to
     * reach it; the response is handled the same way as in the methods above.
     */
    suspend fun deleteAddress(id:String):Result<DeleteAddressResponse>{
        return try {
            val response = (service.service as AddressApi).deleteAddress(id)
            if(response.isSuccessful) Result.success(response.body()?.data!!) else Result.failure(Throwable( response.errorBody()?.toString() ?: "Unknown" ))
        }
        catch (e:Exception){
            Result.failure(e)
        }
    }

    suspend fun makeAddressFavorite(id:String) : Result<FavoriteResultResponse>{
        return try {

        // Sends only the id to the toggle endpoint and returns the FavoriteResultResponse data as
        // is.
        val response = (service.service as AddressApi).toggleFavoriteAddress(id)
        if(response.isSuccessful) Result.success(response.body()?.data!!) else Result.failure(Throwable( response.errorBody()?.toString() ?: "Unknown" ))
        }
        catch (e:Exception){
            Result.failure(e)
        }
    }
}
