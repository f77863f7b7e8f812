/*
 * Shows the navigation menu in a full-size lazy column. It takes the action dispatcher from
 * ActionHandlerLocal and keeps the selected group in remembered state that the row click handlers
 * change.
 */
package app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.action2.ActionHandlerLocal

@Composable
fun NavigationScreen() {

    val navigator = ActionHandlerLocal.current

    val selectedGroup = remember {
        mutableStateOf<NavigationItem.Group?>(null)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // A null selection lists the top-level groups; a selected group lists its own entries,
        // which start with Back.
        val items =
            selectedGroup.value?.screens
                ?: NavigationScreens.screenGroups

        items(
            count = items.size,
            contentType = GroupItemIndexer(items)
        ) { index ->

            with(GroupItemContent(
                items,
                selectedGroup,
                navigator
            )) { invoke(index) }
        }
    }
}
