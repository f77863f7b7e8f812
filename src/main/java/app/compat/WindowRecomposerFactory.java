/*
 * Builds a Recomposer for a view. It picks a UI dispatcher for the calling thread, adds a frame
 * clock wrapper and a scale factor to the execution context, enables the Recomposer, and ties it
 * to the view's attach state and lifecycle. A Holder passes any scale factor created here on to
 * the lifecycle observer. The view must have a lifecycle reachable through ViewTreeLifecycle, or
 * an IllegalStateException is thrown.
 */
package app.compat;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.context.EmptyExecutionContext;
import app.context.ExecutionContext;
import app.context.Interceptor;
import app.core.Lazy;
import app.core.Unit;
import app.internal.Holder;
import app.lifecycle.LifecycleHolder;
import app.lifecycle.ViewTreeLifecycle;
import app.runtime.ClockWrapper;
import app.runtime.FrameClock;
import app.runtime.Latch;
import app.runtime.Recomposer;
import app.scope.Scope;
import app.scope.Scopes;
import app.ui.ScaleFactor;

import java.util.LinkedHashMap;

public final class WindowRecomposerFactory implements ViewRecomposerFactory {
    @Override
    public Recomposer createRecomposer(View view) {
        LinkedHashMap linkedHashMap = WindowRecomposers.REGISTRY;
        EmptyExecutionContext emptyContext = EmptyExecutionContext.INSTANCE;
        ExecutionContext mergedContext = emptyContext;
        mergedContext.get(Interceptor.Key.INSTANCE);
        Lazy mainDispatcher = UiDispatchers.MAIN;
        ExecutionContext dispatcher;
        // On the main thread the lazily built MAIN dispatcher is used. Any other thread must
        // already have a CURRENT dispatcher, or this throws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatcher = (ExecutionContext) UiDispatchers.MAIN.getValue();
        } else {
            dispatcher = (ExecutionContext) UiDispatchers.CURRENT.get();
            if (dispatcher == null) {
                throw new IllegalStateException("no AndroidUiDispatcher for this thread".toString());
            }
        }
        ExecutionContext composed = dispatcher.plus(mergedContext);
        FrameClock recomposerKey = composed.get(FrameClock.Key.INSTANCE);
        ClockWrapper uiRecomposer;
        // When the context holds a FrameClock, it is wrapped, and the wrapper's latch is closed
        // under its lock, so the latch starts closed.
        if (recomposerKey != null) {
            uiRecomposer = new ClockWrapper(recomposerKey);
            Latch recomposer = uiRecomposer.latch;
            synchronized (recomposer.lock) {
                recomposer.isOpen = false;
                Unit unit = Unit.INSTANCE;
            }
        } else {
            uiRecomposer = null;
        }
        Holder frameHolder = new Holder();
        ScaleFactor dispatchReceiver = composed.get(ScaleFactor.Key.INSTANCE);
        // Only a scale factor created here goes into frameHolder. If one is found in the context,
        // the holder stays empty.
        if (dispatchReceiver == null) {
            dispatchReceiver = new DefaultScaleFactor();
            frameHolder.value = dispatchReceiver;
        }
        // Without a clock wrapper, the empty context is added in its place, so the chain still
        // ends with the scale factor.
        ExecutionContext contextWithClock = composed.plus(uiRecomposer != null ? uiRecomposer : mergedContext).plus(dispatchReceiver);
        Recomposer context = new Recomposer(contextWithClock);
        // enabled is written under stateLock before the Recomposer is handed to any listener.
        synchronized (context.stateLock) {
            context.enabled = true;
            Unit unit = Unit.INSTANCE;
        }
        Scope scope = Scopes.create(contextWithClock);
        LifecycleHolder lifecycleRegistry = ViewTreeLifecycle.find(view);
        Lifecycle lifecycleOwner = null;
        if (lifecycleRegistry != null) {
            lifecycleOwner = lifecycleRegistry.getLifecycle();
        }
        // The Recomposer and scope already exist at this point, so a view without a lifecycle
        // throws after they have been built.
        if (lifecycleOwner == null) {
            String message = "ViewTreeLifecycleOwner not found from " + view;
            throw new IllegalStateException(message.toString());
        }
        // Both listeners receive this same Recomposer, which is also the return value.
        view.addOnAttachStateChangeListener(new AttachStateListener(view, context));
        lifecycleOwner.a(new RecomposerLifecycleObserver(scope, uiRecomposer, context, frameHolder, view));
        return context;
    }
}
