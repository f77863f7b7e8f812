package personalinformation.nav

import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel
import oi.a_2

/**
 * Its b member supplies the target type used when parsing personal details from JSON.
 */
internal class PersonalInformationListNavType : a_2<PersonalInformationStateModel>()
