/*
 * A composable holder that renders RepeatActionButton, passing it no arguments.
 */
package orderhistory

import androidx.compose.runtime.Composable

class FilterFooterWrapper(private val changedFlags: Int) {

    @Composable
    fun Content() {
        RepeatActionButton()
    }

}
