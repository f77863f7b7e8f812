/*
 * Routes identified events that reach the dashboard view model to the event delegate registered
 * for their exact class. One instance is created per view model through the assisted factory,
 * using that model's scope. reduce returns null when a delegate ran and returns the same action
 * when none matched.
 */
package ge.tnet.superapp.features.railway.dashboard.codegen

import app.mvi.ScreenEventHandler
import app.railway.search.RailwaySearchContract
import app.railway.search.RailwaySearchContract.SearchPresenter
import app.ui.action2.IdentifiedAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class DashboardEventHandler @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val screen: RailwayDashboardScreenViewModel,
    private val eventDelegates: Map<Class<*>, ScreenEventHandler<RailwaySearchContract, IdentifiedAction>>
) : SearchPresenter {
    override fun reduce(action: IdentifiedAction): IdentifiedAction? {
        // Matching compares class names, so only a key for the event's exact runtime class
        // applies.
        val delegate = eventDelegates.filterKeys { it.name == action::class.java.name }
            .values.firstOrNull()
        if (delegate != null) {
            Timber.v("Delegate $action handled by ${delegate::class.java.simpleName}")
            delegate.handle(scope, screen, action)
            return null
        }
        // Unmatched events are logged and returned unchanged; RailwayDashboardScreenViewModel
        // ignores this return value.
        Timber.wtf("Delegate $action not handled")
        return action
    }

    @AssistedFactory
    interface Factory {
        operator fun invoke(scope: CoroutineScope, screen: RailwayDashboardScreenViewModel): DashboardEventHandler
    }
}
