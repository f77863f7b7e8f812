/*
 * View model for the stations screen. It reads RailwayStationsArgs saved under "args" and seeds
 * the state flow from them through StateFactory. It exposes a lazily built
 * RailwayStationsActionHandler as its commands. Every action that reaches onAction is returned
 * unchanged.
 */
package ge.tnet.superapp.features.railway.stations.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.railway.dashboard.RailwayDashboardContract
import app.railway.dashboard.StateFactory
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.mvi.ScreenCommands
import app.args.RailwayStationsArgs

class RailwayStationsScreenViewModel(
  savedStateHandle: SavedStateHandle,
  actionDispatcher: ActionDispatcher,
  actionsFactory: RailwayStationsActionHandler.Factory,
  ) : SuperViewModel(actionDispatcher), RailwayDashboardContract {


  override val args : RailwayStationsArgs
  override val state : MutableStateFlow<RailwayDashboardContract.State>

  init {
    // If the args are missing, construction fails with a NullPointerException, so the screen must
    // be opened with them saved.
    val savedState = savedStateHandle.get<RailwayStationsArgs>("args")
      ?: throw NullPointerException("parcel value not found")
    args = savedState
    state = MutableStateFlow(StateFactory(args))
  }

  /**
   * Built on the first read of commands and bound to viewModelScope.
   */
  private val actionsLazy by lazy {
    actionsFactory.create(viewModelScope, this)
  }

  override val commands: RailwayDashboardContract.RailwayDashboardView
    get() = actionsLazy


  override fun onAction(action: Action): Action? {
    val logger = if (action is IdentifiedAction) action::class else null

    return action
  }
}
