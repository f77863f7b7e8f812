/*
 * Click callback for a navigation row: a Group becomes the selected group, a Screen dispatches its
 * action, and Back clears the selection.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.ui.action2.ActionDispatcher

internal class ScreenClickHandler(
    private val item: NavigationItem,
    private val selectedGroup: MutableState<NavigationItem.Group?>,
    private val navigator: ActionDispatcher
) : () -> Unit {

    override fun invoke() {
        when (item) {
            is NavigationItem.Group ->
                selectedGroup.value = item

            is NavigationItem.Screen ->
                navigator.dispatch(item.action)

            // Back is matched by equality because it is a single object, not a class with
            // instances.
            NavigationItem.Back ->
                selectedGroup.value = null
        }
    }
}
