/*
 * Maps passenger details from the API into state. Each saved template becomes a template state
 * model with name, personal number and phone, and passengersAmount and teenAmount are passed
 * through unchanged.
 */
package railway.repository

import ge.tnet.superapp.features.railway.api.model.passengerDetails.PassengerDetailsAPIModel
import ge.tnet.superapp.features.railway.common.model.passengerDetails.PassengerDetailsStateModel
import ge.tnet.superapp.features.railway.common.model.passengerDetails.PassengerTemplateStateModel

internal object PassengerDetailsMapper: (PassengerDetailsAPIModel) -> PassengerDetailsStateModel {
    override fun invoke(response: PassengerDetailsAPIModel): PassengerDetailsStateModel {
        return PassengerDetailsStateModel(
            templates = response.templates.map { currentCard ->
                PassengerTemplateStateModel(
                    id = currentCard.id,
                    firstName = currentCard.firstName,
                    lastName = currentCard.lastName,
                    personalNumber = currentCard.personalNumber,
                    phoneNumber = currentCard.phoneNumber,
                )
            },
            passengersAmount = response.passengersAmount,
            teenAmount = response.teenAmount
        )
    }
}
