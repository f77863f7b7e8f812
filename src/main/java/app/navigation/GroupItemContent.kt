/*
 * Draws one navigation row as a text button labelled with the item's title. Its click goes to a
 * ScreenClickHandler that shares the selected-group state and the dispatcher.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.action2.ActionDispatcher

internal class GroupItemContent(
    private val items: List<NavigationItem>,
    private val selectedGroup: MutableState<NavigationItem.Group?>,
    private val navigator: ActionDispatcher
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {

        // The index comes from the LazyColumn, which only asks for positions below items.size.
        val item = items[index]

        TextButton(
            onClick = ScreenClickHandler(
                item,
                selectedGroup,
                navigator
            )
        ) {
            ScreenLabelContent(item)
        }
    }
}
