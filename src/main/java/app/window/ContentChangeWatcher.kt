package app.window

import android.view.View
import android.view.Window
import app.window.internal.WindowCallbacks

/**
 * Once the content changes, stops listening and hands the window's decor view to the callback.
 */
internal class ContentChangeWatcher(
    private val host: WindowCallbacks,
    private val window: Window,
    private val callback: (View) -> Unit
) : ContentChangeListener {
    override fun onContentChanged() {
        // Removes itself before calling back, so it fires only once even if the callback changes
        // content again.
        host.onContentChangedListeners.remove(this)
        callback(window.peekDecorView())
    }
}
