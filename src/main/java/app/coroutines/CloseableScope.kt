package app.coroutines

import androidx.lifecycle.ViewModel
import app.lifecycle.CloseableCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A coroutine scope of this view model for the handlers it builds: it runs on the main thread and
 * is closed (its job cancelled) when the view model is cleared.
 */
fun ViewModel.closeableScope(): CloseableCoroutineScope =
    CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { addCloseable(it) }
