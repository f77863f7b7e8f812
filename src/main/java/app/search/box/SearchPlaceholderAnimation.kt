/*
 * Animates placeholder text by writing growing prefixes of each string into Compose state, and
 * tracks the current string in shared index state.
 */
package app.search.box

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class SearchPlaceholderAnimation(
    private val placeholders: Array<String>,
    private val currentIndexState: MutableIntState,
    private val currentTextState: MutableState<String>
) {
    suspend operator fun invoke() {
        val count = placeholders.size
        // Types each placeholder out one character at a time, then moves to the next one.
        while (currentIndexState.intValue < count) {
            val currentPlaceholder = placeholders[currentIndexState.intValue]
            for (i in currentPlaceholder.indices) {
                currentTextState.value = placeholders[currentIndexState.intValue].substring(0, i + 1)
                delay(150)
            }
            // The index wraps modulo count, so the loop runs until its coroutine is cancelled. An
            // empty array never enters the loop. For example, "abc" shows a, ab and abc, 150 ms
            // apart.
            currentIndexState.intValue = (currentIndexState.intValue + 1) % count
            delay(1000)
        }
    }
}
