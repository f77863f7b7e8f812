/*
 * Composable wrapper whose invocation draws only the snack bar content.
 */
package railway.calendar.ui

import androidx.compose.runtime.Composable

class CalendarScreenContent(
    val flags: Int,
) {

    @Composable
    operator fun invoke() {
        SnackBarContent()
    }
}
