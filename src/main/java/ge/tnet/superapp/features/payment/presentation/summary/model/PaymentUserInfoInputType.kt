/*
 * Lists the user-info fields of the payment summary form and pairs each field with a soft keyboard
 * type and a string resource for its label. Entries that leave out keyboardType get
 * KeyboardType.Text, so only email, phone number and personal ID use a specialised keyboard.
 */
package ge.tnet.superapp.features.payment.presentation.summary.model

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.KeyboardType

import ge.tnet.superapp.R

/**
 * keyboardType comes first and has a default value, so entries that give only a label must name
 * labelResId.
 */
enum class PaymentUserInfoInputType(
    val keyboardType: KeyboardType = KeyboardType.Text,
    @StringRes val labelResId: Int,
) {
    EMAIL(
        keyboardType = KeyboardType.Email,
        labelResId = R.string.payment_summary_screen_email_input
    ),
    FIRST_NAME(labelResId = R.string.payment_summary_screen_first_name_input),
    LAST_NAME(labelResId = R.string.payment_summary_screen_last_name_input),
    PHONE_NUMBER(
        keyboardType = KeyboardType.Phone,
        labelResId = R.string.payment_summary_screen_phone_input
    ),
    PERSONAL_ID(
        keyboardType = KeyboardType.Number,
        labelResId = R.string.payment_summary_screen_personal_id_input
    ),
    CITY(labelResId = R.string.payment_summary_screen_city_input),
    DISTRICT(labelResId = R.string.payment_summary_screen_district_input),
    STREET(labelResId = R.string.payment_summary_screen_street_input),
    FLOOR(labelResId = R.string.payment_summary_screen_floor_input),
}
