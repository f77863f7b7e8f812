/*
 * Lifecycle observer that dispatches the PetrolAnalyticsOnStart action through the stored
 * dispatcher on each ON_START event of the observed owner. Every other event is ignored.
 */
package app.lifecycle2;

import app.petrol.actions.PetrolAction;

import app.ui.action2.ActionDispatcher;

public final class LifecycleDispatcher implements androidx.lifecycle.LifecycleEventObserver {
    public final ActionDispatcher actionDispatcher;

    public LifecycleDispatcher(ActionDispatcher dispatch) {
        this.actionDispatcher = dispatch;
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        ActionDispatcher dispatch = actionDispatcher;
        // Throws a NullPointerException naming $actionDispatcher if the field is null, before the
        // event is looked at.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatch, "$actionDispatcher");
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
            dispatch.dispatch(PetrolAction.PetrolAnalyticsOnStart.INSTANCE);
        }
    }
}
