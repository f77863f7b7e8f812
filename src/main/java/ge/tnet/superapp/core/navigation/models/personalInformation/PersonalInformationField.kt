/*
 * Enumerates the personal-details fields a user can view or edit. Each constant bundles a string
 * key, string resources for its label and screen title, an optional input placeholder, an editable
 * flag and a character limit. Because the enum is Parcelable, a single constant can be passed
 * between screens as a navigation argument.
 */
package ge.tnet.superapp.core.navigation.models.personalInformation

import android.os.Parcelable
import androidx.annotation.StringRes
import ge.tnet.superapp.R
import kotlinx.parcelize.Parcelize

/**
 * A maxCharLimit of -1 is the default for entries that set no limit (DATE, EMAIL and GENDER).
 * placeHolderResId stays null unless an entry passes it as the fourth argument.
 */
@Parcelize
enum class PersonalInformationField(
    val id: String,
    @StringRes val labelResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val placeHolderResId: Int? = null,
    val editable: Boolean = true,
    val maxCharLimit: Int = -1,
) : Parcelable {
    FIRST_NAME(
        "first_name",
        R.string.personal_details_first_name_label,
        R.string.personal_details_update_first_name,
        maxCharLimit = 30,
    ),
    LAST_NAME(
        "last_name",
        R.string.personal_details_last_name_label,
        R.string.personal_details_update_last_name,
        maxCharLimit = 30,
    ),
    /**
     * Besides PHONE_NUMBER, this is the only entry with a placeholder, which it passes
     * positionally. Its limit is 11 characters.
     */
    PERSONAL_NUMBER(
        "personal_number",
        R.string.personal_details_personal_id_label,
        R.string.personal_details_update_personal_number,
        R.string.personal_details_personal_number_input_placeholder,
        maxCharLimit = 11,
    ),
    DATE(
        "birth_date",
        R.string.personal_details_birth_date_label,
        R.string.empty_placeholder,
    ),
    /**
     * This is the only entry with editable = false. It keeps the default -1 limit and a null
     * placeholder.
     */
    EMAIL(
        "email",
        R.string.personal_details_email_label,
        R.string.personal_details_update_email_address,
        editable = false,
    ),
    /**
     * Its id "gender_id" differs from the constant name, as DATE's "birth_date" does, so the key
     * cannot be derived from name.
     */
    GENDER(
        "gender_id",
        R.string.personal_details_gender_label,
        R.string.personal_details_choose_gander,
    ),
    PHONE_NUMBER(
        "phone_number",
        R.string.personal_details_phone_number_label,
        R.string.personal_details_update_phone_number,
        R.string.personal_details_phone_number_input_placeholder,
        maxCharLimit = 9,
    );
}
