package observers

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsReporter

/**
 * Watches a screen's lifecycle: when the screen comes to the front the keyboard left open by the
 * previous screen is closed and the screen view is reported under its [screen] number.
 */
class ScreenLifecycleObserver(
    private val keyboardController: SoftwareKeyboardController?,
    private val screen: Int,
    private val reporter: AnalyticsReporter,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            keyboardController?.hide()
            reporter.trackScreen("screen $screen", null)
        }
    }
}
