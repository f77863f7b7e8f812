/*
 * Relays each scroll change in a view tree to HoverEventHandler.onViewTreeChanged, the same method
 * that GlobalLayoutForwarder calls on layout passes.
 */
package app.compat;

import android.view.ViewTreeObserver;

// Implement OnScrollChangedListener.onScrollChanged
public final class ScrollChangedForwarder implements ViewTreeObserver.OnScrollChangedListener {

    public final HoverEventHandler host;

    public ScrollChangedForwarder(HoverEventHandler host) {
        this.host = host;
    }

    @Override
    public void onScrollChanged() {
        this.host.onViewTreeChanged();
    }
}
