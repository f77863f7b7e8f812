/*
 * Groups passenger templates with the total passenger count and the teen count.
 */
package ge.tnet.superapp.features.railway.common.model.passengerDetails

data class PassengerDetailsStateModel(
    val templates: List<PassengerTemplateStateModel>,
    val passengersAmount: Int,
    val teenAmount: Int,
)
