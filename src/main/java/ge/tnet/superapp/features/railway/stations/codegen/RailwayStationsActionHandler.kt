/*
 * Turns railway dashboard view callbacks into RailwayStationsAction values and routes each one to
 * the ScreenEffectHandler registered for that action's class, passing along the coroutine scope
 * and the view model. Search text becomes SearchStations, and a back click becomes GetStations.
 */
package ge.tnet.superapp.features.railway.stations.codegen

import app.railway.dashboard.RailwayDashboardContract
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.mvi.ScreenEffectHandler

class RailwayStationsActionHandler(
  private val scope: CoroutineScope,
  private val screen: RailwayStationsScreenViewModel,
  private val delegates: Map<Class<*>, ScreenEffectHandler<RailwayDashboardContract, RailwayStationsAction>>
) : RailwayDashboardContract.RailwayDashboardView {

    override fun onSearchQueryChanged(searchQuery: String) {
        dispatchAction(RailwayStationsAction.SearchStations(searchQuery))
    }

    override fun onBackClick() {
        dispatchAction(RailwayStationsAction.GetStations)
    }

    fun dispatchAction(action: RailwayStationsAction) {
     // Keys are matched by fully qualified class name, so a key must be the action's exact runtime
     // class. If no key matches, the action is only logged and has no other effect.
     val effect = delegates.filter { it.key.name == action::class.java.name }.values.firstOrNull()
     if (effect != null) {
      Timber.i("Delegate $action handled by ${effect::class.java.simpleName}")
      effect.handle(scope, screen, action)
     } else {
      Timber.wtf("Delegate $action not handled")
     }
    }

  interface Factory {
    fun create(
      scope: CoroutineScope,
      screen: RailwayStationsScreenViewModel,
    ) : RailwayStationsActionHandler
  }
}
