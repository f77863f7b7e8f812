/*
 * Relays each global layout pass of a view tree to HoverEventHandler.onViewTreeChanged.
 * ScrollChangedForwarder calls the same method, so layout and scroll changes share one handler.
 */
package app.compat;

import android.view.ViewTreeObserver;

// Implement OnGlobalLayoutListener.onGlobalLayout
public final class GlobalLayoutForwarder implements ViewTreeObserver.OnGlobalLayoutListener {

    public final HoverEventHandler host;

    public GlobalLayoutForwarder(HoverEventHandler host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        this.host.onViewTreeChanged();
    }
}
