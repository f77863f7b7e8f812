/*
 * Turns checkout details groups into one flat list of input state models, one per data entry, each
 * copying its group's type, title and subtitle next to the entry's own field data. The entry's
 * field picks the keyboard type. The entry's title, checked flag, delivery date, price and
 * description are also packed into a delivery options model.
 */
package ge.tnet.superapp.features.payment.models.checkout.details.mapper

import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsDeliveryOptionsStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsField
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsModel
import androidx.compose.ui.text.input.KeyboardType

internal object PaymentDetailsMapper {
    // Flattens every data entry of every details group into its own state model.
    fun convert(detailsModel: List<DetailsModel>): List<DetailStateModel> {
        // Output keeps input order: groups in list order, then entries within each group. A group
        // with empty data adds nothing, so groups with 2 and 3 entries give 5 models.
        return detailsModel.flatMap { details ->
            details.data.map { data ->
                DetailStateModel(
                    type = details.type,
                    title = details.title,
                    subtitle = details.subtitle,
                    value = data.value,
                    placeholder = data.placeholder,
                    field = data.field,
                    fieldType = data.field_type,
                    fieldSubType = data.field_sub_type,
                    fieldValidations = data.field_validations,
                    keyboardType = when (data.field) {
                        // Any field other than email, phone number or personal ID falls back to a
                        // plain text keyboard.
                        DetailsField.EMAIL -> KeyboardType.Email
                        DetailsField.PHONE_NUMBER -> KeyboardType.Phone
                        DetailsField.PERSONAL_ID -> KeyboardType.Number
                        else -> KeyboardType.Text
                    },
                    secondaryTitle = data.title,
                    addressId = data.additional_data?.id,
                    deliveryOptions = DetailsDeliveryOptionsStateModel(
                        title = data.title,
                        checked = data.checked,
                        deliveryDate = data.delivery_date,
                        deliveryPrice = data.delivery_price,
                        description = data.description
                    )
                )
            }
        }
    }
}
