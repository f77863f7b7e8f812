package dorbefen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Asks the seat page to reset its timer when the screen comes back to the foreground: DorbeFen posts
 * "resetTimer" to the page while the flag is set (written from DorbeFen's use).
 */
class PageLifecycleObserver(private val resetTimerFlag: MutableState<Boolean>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resetTimerFlag.value = true
        }
    }
}
