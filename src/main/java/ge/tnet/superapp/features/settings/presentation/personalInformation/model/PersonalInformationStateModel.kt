/*
 * Describes one row of the personal-information screen: its label, title and placeholder string
 * resources, the displayed value, the source field, the gender id and whether editing is enabled.
 * @Parcelize generates the Parcelable implementation, so rows can go into a Bundle.
 */
package ge.tnet.superapp.features.settings.presentation.personalInformation.model

import android.os.Parcelable
import androidx.annotation.StringRes
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalInformationStateModel(
    @StringRes val labelStringResId: Int,
    val personalDetailsField: PersonalInformationField,
    val value: String,
    @StringRes val componentTitleResId: Int,
    @StringRes val placeholderResId: Int?,
    val genderId: Int?,
    val enabled: Boolean
) : Parcelable
