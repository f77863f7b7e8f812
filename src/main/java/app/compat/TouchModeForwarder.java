/*
 * Publishes the current input source to InputTypeHolder whenever a view tree enters or leaves
 * touch mode.
 */
package app.compat;

import android.view.ViewTreeObserver;

import app.input.source.InputSourceType;
import app.input.source.InputTypeHolder;

// Implement OnTouchModeChangeListener.onTouchModeChanged(boolean)
public final class TouchModeForwarder implements ViewTreeObserver.OnTouchModeChangeListener {

    public final HoverEventHandler host;

    public TouchModeForwarder(HoverEventHandler host) {
        this.host = host;
    }

    @Override
    public void onTouchModeChanged(boolean touchModeIsActive) {
        InputTypeHolder holder = host.inputTypeHolder;
        // Entering touch mode maps to source type 1 and leaving it maps to 2. A new
        // InputSourceType is set on every change.
        int type = touchModeIsActive ? 1 : 2;
        InputSourceType new_type = new InputSourceType(type);
        holder.state.setValue(new_type);
    }
}
