package successstate

import ge.tnet.superapp.core.data.model.FlowType

/** What the success screen shows: its view model fills it from the route's arguments. */
data class SuccessScreenState(
    val username: String,
    val flowType: FlowType,
    val destination: String,
    val popUpToRoute: String,
    val secondaryDestination: String,
)
