package passenger.details

import androidx.annotation.StringRes
import ge.tnet.superapp.R

/**
 * The fields of a passenger in the railway passenger step, in the order they are shown; their
 * lower-case names are the server's field names (`passengers.<index>.first_name`, ...).
 */
enum class PassengerField(@StringRes val labelRes: Int) {
    FIRST_NAME(R.string.personal_details_first_name_label),
    LAST_NAME(R.string.personal_details_last_name_label),
    PERSONAL_NUMBER(R.string.personal_details_personal_number_input_placeholder),
    PHONE_NUMBER(R.string.phone_number_input_label),
}
