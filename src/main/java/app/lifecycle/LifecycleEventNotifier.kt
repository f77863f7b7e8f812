/*
 * Forwards the lifecycle events of an observed owner to the action dispatcher, so action handlers
 * can react to them.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.action2.ActionDispatcher
import lifecycle.LifecycleAction

/**
 * Observes MainActivity's lifecycle and dispatches every event as a LifecycleEventAction.
 */
class LifecycleEventNotifier(private val actionDispatcher: ActionDispatcher) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The source owner is dropped, and only the event is wrapped and dispatched.
        actionDispatcher.dispatch(LifecycleAction.LifecycleEventAction(event))
    }
}
