/*
 * Every subtype reports the fixed Action name UpdatePersonalDetails; UpdatePersonalDetails carries
 * a PersonalInformationField and its new string value.
 */
package app.navigation.actions

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField

sealed class PersonalDetailsAction : Action("UpdatePersonalDetails") {
    data class UpdatePersonalDetails(
        val personalDetailsField: PersonalInformationField,
        val value: String,
    ) : PersonalDetailsAction()
}
