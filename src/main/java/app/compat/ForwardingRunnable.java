/*
 * Turns a Callback notification into a call on the wrapped CallbackHandler's handle method, and
 * keeps no state of its own.
 */
package app.compat;

import app.callbacks.Callback;

// Bridge Callback
public final class ForwardingRunnable implements Callback {
    public final CallbackHandler target;

    public ForwardingRunnable(CallbackHandler t) {
        this.target = t;
    }

    @Override
    public void onCallback() {
        target.handle();
    }
}
