/*
 * Argument holder that carries the personal details passed to the update bottom screen.
 */
package personalinformation.nav

import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel

internal data class UpdatePersonalInformationBottomScreenArgs (val personalDetails: PersonalInformationStateModel)
