/*
 * Defines the two actions of the stations screen, each passing a fixed id string to Action.
 */
package ge.tnet.superapp.features.railway.stations.codegen

import app.ui.action2.Action

sealed class RailwayStationsAction(
  actionId : String
) : Action(actionId) {
  object GetStations : RailwayStationsAction("GetStations")
  data class SearchStations(val searchQuery : String) : RailwayStationsAction("SearchStations")
}
