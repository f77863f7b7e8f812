/*
 * Stores a selected index in a shared MutableIntState, which TabsItem reads back as the selected
 * tab.
 */
package app.productdetails.ui

import androidx.compose.runtime.MutableIntState

public class ScrollIndexUpdate(
    private val scrollState: MutableIntState,
) : (Int) -> Unit {
    override operator fun invoke(index: Int) {
        scrollState.intValue = index
    }
}
