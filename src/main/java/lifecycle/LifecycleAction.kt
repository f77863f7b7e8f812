package lifecycle

import androidx.lifecycle.Lifecycle
import app.ui.action2.Action

/**
 * The activity's lifecycle, put on the action bus by LifecycleEventNotifier, so handlers without a
 * lifecycle of their own (deep links, biometrics, payment polling) can follow it.
 */
sealed class LifecycleAction(actionId: String) : Action(actionId) {

    data class LifecycleEventAction(val event: Lifecycle.Event) : LifecycleAction("LifecycleEventAction")
}
