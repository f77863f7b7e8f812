/*
 * Builds the address form's rows from an address returned by the API. It makes one row per
 * AddressField entry, in enum order, and each row carries the field's label and the reply's city
 * display name.
 */
package ge.tnet.superapp.features.settings.presentation.addressEdit.model

import android.content.Context
import ge.tnet.superapp.R
import ge.tnet.superapp.features.settings.api.models.addresses.AddressDetailsAPIModel

class AddressEditAPIModelMapper(
    private val context: Context,
) {

    fun toUiModelList(
        model: AddressDetailsAPIModel,
        nullValueResId: Int = R.string.empty_placeholder
    ): List<AddressStateModel> {
        // Resolved once per call, so every blank row in the list gets the same localized
        // placeholder.
        val defaultNullValue = context.getString(nullValueResId)

        return AddressField.entries.map { field ->
            val value = when (field) {
                AddressField.CITY_ID -> model.city_id
                AddressField.ADDRESS -> model.address
                // Entrance, flat number and comment fall back to the placeholder when null or
                // blank, so "  " shows it; city id, address and title pass through unchanged.
                AddressField.ENTRANCE -> model.entrance?.takeIf { it.isNotBlank() } ?: defaultNullValue
                AddressField.FLAT_NUMBER -> model.flat_number?.takeIf { it.isNotBlank() } ?: defaultNullValue
                AddressField.COMMENT -> model.comment?.takeIf { it.isNotBlank() } ?: defaultNullValue
                AddressField.TITLE -> model.title
            }

            AddressStateModel(
                labelStringResId = field.labelStringResId,
                value = value,
                addressField = field,
                cityDisplayName = model.city_display_name
            )
        }
    }

}
