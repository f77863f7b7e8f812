/*
 * Carries the payment id plus an optional order key, web view URL, departure and arrival places,
 * and countdown state.
 */
package ge.tnet.superapp.features.railway.common.model.initializeOrder

data class InitializeOrderDataStateModel(
    val paymentId: String,
    val orderKey: String?,
    val webViewUrl: String?,
    val departureInformation: InitializeOrderPlaceInformationStateModel?,
    val arrivalInformation: InitializeOrderPlaceInformationStateModel?,
    val eventTimestamp: EventTimeStampStateModel?,
)
