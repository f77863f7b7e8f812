/*
 * One address-form row: label resource, current value, owning field, optional city name.
 */
package ge.tnet.superapp.features.settings.presentation.addressEdit.model

import androidx.annotation.StringRes

data class AddressStateModel(
    @StringRes val labelStringResId: Int,
    val value: String,
    val addressField: AddressField,
    val cityDisplayName: String? = null
)
