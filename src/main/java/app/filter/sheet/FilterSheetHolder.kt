/*
 * Supplies bottom-sheet content that ignores its back stack entry and always draws the filter
 * screen.
 */
package app.filter.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object FilterSheetHolder {

    val bottomSheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        FilterBottomSheetScreen()
    }

}
