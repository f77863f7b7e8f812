/*
 * Converts a PersonalInformationAPIModel into one display row per PersonalInformationField entry,
 * in entries order, replacing null or blank values with a localized placeholder string. Each row
 * also carries the entry's label, title and placeholder resources, its editability and the raw
 * gender_id.
 */
package ge.tnet.superapp.features.settings.presentation.personalInformation.model

import android.content.Context
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.features.settings.api.models.personalDetails.PersonalInformationAPIModel
import dates.DateFormatter
class PersonalInformationAPIModelMapper(private val context: Context) {
    private val emptyString: String = context.getString(R.string.empty_placeholder)

    /**
     * Compares the id with Gender enum ordinals: the female ordinal gives the female text, the
     * male ordinal gives the male text, and null or any other id gives the placeholder.
     */
    fun mapIntToGenderString(gender_id: Int?): String {
        if (gender_id == Gender.female.ordinal) return context.getString(R.string.female_text)
        if (gender_id == Gender.male.ordinal) return context.getString(R.string.male_text)
        return emptyString
    }

    fun toUiModelList(model: PersonalInformationAPIModel): List<PersonalInformationStateModel> =
        PersonalInformationField.entries.map { entry ->
            PersonalInformationStateModel(
                labelStringResId = entry.labelResId,
                personalDetailsField = entry,
                value = when (entry) {
                    PersonalInformationField.FIRST_NAME -> model.first_name.orEmpty()
                        .ifBlank { emptyString }

                    PersonalInformationField.LAST_NAME -> model.last_name.orEmpty()
                        .ifBlank { emptyString }

                    PersonalInformationField.PERSONAL_NUMBER -> model.personal_number.orEmpty()
                        .ifBlank { emptyString }

                    // EMAIL is the only text field passed through without the blank-to-placeholder
                    // step.
                    PersonalInformationField.EMAIL -> model.email
                    PersonalInformationField.DATE -> {
                        // Parses yyyy-MM-dd and reformats the date as dd/MM/yyyy, so "1990-04-07"
                        // becomes "07/04/1990"; a null birth_date yields the placeholder.
                        model.birth_date?.let { original ->
                            val date = DateFormatter.parse(original, "yyyy-MM-dd")
                            DateFormatter.forPattern("dd/MM/yyyy").format(date)
                        }.orEmpty().ifBlank { emptyString }
                    }

                    PersonalInformationField.GENDER -> {
                        mapIntToGenderString(model.gender_id)
                    }

                    // Truncation runs after the placeholder substitution, so the placeholder is
                    // also cut to maxCharLimit.
                    PersonalInformationField.PHONE_NUMBER -> model.phone_number.orEmpty()
                        .ifBlank { emptyString }
                        .take(entry.maxCharLimit)
                },
                componentTitleResId = entry.titleResId,
                placeholderResId = entry.placeHolderResId,
                genderId = model.gender_id,
                enabled = entry.editable
            )
        }
}
