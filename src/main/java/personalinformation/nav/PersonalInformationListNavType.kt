package personalinformation.nav

import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel
import com.google.gson.reflect.TypeToken

/**
 * Its type supplies the target type used when parsing personal details from JSON.
 */
internal class PersonalInformationListNavType : TypeToken<PersonalInformationStateModel>()
