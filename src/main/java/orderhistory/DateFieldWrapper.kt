/*
 * Forwards its stored modifier, date, label, start-or-end flag and loading flag unchanged to
 * DateFilterField.
 */
package orderhistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Date

class DateFieldWrapper(private val modifier: Modifier, private val date: Date?, private val label: String, private val isFromDate: Boolean, private val isLoading: Boolean, private val changedFlags: Int) {

    @Composable
    fun Content() {
        DateFilterField(modifier, date, label, isFromDate, isLoading)
    }

}
