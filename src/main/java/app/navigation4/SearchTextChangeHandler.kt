/*
 * Function object that writes each new search text into the held query state.
 */
package app.navigation4

import androidx.compose.runtime.MutableState

class SearchTextChangeHandler(private val queryState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        queryState.value = it
    }
}
