/*
 * A click handler that opens the car penalty media dialog. It serialises the vehicle's media items
 * to JSON with the shared Gson instance, passes the JSON through encodeUrlArgument, appends it to
 * the dialog route's query and dispatches a navigation to that route.
 */
package app.ui.cardetails

import app.navigation.encodeUrlArgument
import ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model.VehicleStateModel
import gson.bundle.GsonBundle
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction

class CarPenaltyMediaAction(
    private val navigator: ActionDispatcher,
    private val vehicle: VehicleStateModel,
) : () -> Unit {
    override fun invoke() {
        val mediaItems = vehicle.mediaItems
        // When mediaItems is null nothing is dispatched and the click has no effect. An empty,
        // non-null list still navigates, carrying an empty JSON array.
        if (mediaItems != null) {
            val list = ArrayList(mediaItems)
            // The list is copied into an ArrayList before serialising. The JSON then becomes the carPenaltyMediaItem query value.
            val json = GsonBundle.gson.toJson(list)
            val route = "CarPenaltyMediaDialogScreen?carPenaltyMediaItem=" +
                json.encodeUrlArgument()
            navigator.dispatch(
                action = NavigateAction(
                    destination = route,
                ),
            )
        }
    }
}
