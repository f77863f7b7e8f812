/*
 * Declares the address operations the settings code depends on: listing, detail lookup, city list,
 * update and create, each suspending and reporting failure through a Result instead of throwing.
 */
package app.address.repository

import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel
import ge.tnet.superapp.features.settings.api.models.addresses.AddressDetailsAPIModel
import ge.tnet.superapp.features.settings.api.models.addresses.CitiesAPIModel
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressStateModel

interface AddressRepository {
    suspend fun getAddresses(): Result<List<AddressAPIModel>>

    suspend fun getAddressDetails(id: String): Result<AddressDetailsAPIModel>

    suspend fun getCities(): Result<List<CitiesAPIModel>>

    /**
     * Fields go out as id-to-value pairs keyed by each field's addressField id.
     */
    suspend fun updateAddress(id: String,fields: List<AddressStateModel>): Result<AddressDetailsAPIModel>

    suspend fun createAddress(fields: List<AddressStateModel>): Result<AddressDetailsAPIModel>


}
