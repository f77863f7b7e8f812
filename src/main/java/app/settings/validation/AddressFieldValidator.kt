/*
 * Validates one address form field by its kind: CITY_ID passes whenever its value is non-empty,
 * and every other field is checked against its own maxCharLimit.
 */
package app.settings.validation

import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressField
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressStateModel

fun AddressStateModel.isAddressFieldValid(): Boolean {
    return when (addressField) {
        AddressField.CITY_ID -> value.isNotEmpty()
        else -> {
            // A length equal to the limit still passes.
            val isValidMaxLimit = value.length <= addressField.maxCharLimit
            if (!addressField.isOptional) {
                return isValidMaxLimit
            } else {
                isValidMaxLimit && value.isNotEmpty()
            }
        }
    }
}
