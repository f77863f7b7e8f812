/*
 * Describes one checkout detail row with its texts, input settings, validations, error, address id
 * and delivery options; only the subtitle, keyboard type, error, sub-type and delivery options
 * have defaults.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import androidx.compose.ui.text.input.KeyboardType

data class DetailStateModel(
    val type: DetailsType,
    val title: String,
    val subtitle: String? = null,
    val keyboardType: KeyboardType = KeyboardType.Unspecified,
    val error: String? = null,
    val secondaryTitle: String?,
    val value: String?,
    val placeholder: String?,
    val field: DetailsField?,
    val fieldType: String?,
    val fieldSubType: String? = null,
    val fieldValidations: List<String>?,
    val addressId: String?,
    val deliveryOptions: DetailsDeliveryOptionsStateModel? = null,
)
