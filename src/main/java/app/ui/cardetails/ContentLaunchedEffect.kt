package app.ui.cardetails

import kotlinx.coroutines.CoroutineScope

class ContentLaunchedEffect(
    private val listState: e0.i0_2,
    private val targetIndex: Int,
) {
    suspend operator fun CoroutineScope.invoke() {
        // targetIndex is fixed per instance, and 0 is always passed alongside it.
        listState.g(targetIndex, 0)
    }
}
