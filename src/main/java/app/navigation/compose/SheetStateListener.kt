package app.navigation.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows a sheet's back-stack entry: the flag DisposableSheetEffect hands its content is true
 * while the entry is resumed (the sheet is on top) and false once it pauses, and each time the
 * entry is resumed [onResumed] runs (the container hands its view model back to the action bus).
 */
class SheetStateListener(
    private val isActive: MutableState<Boolean>,
    private val onResumed: () -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isActive.value = true
                onResumed()
            }
            Lifecycle.Event.ON_PAUSE -> isActive.value = false
            else -> Unit
        }
    }
}
