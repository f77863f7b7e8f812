/*
 * Shows the upload button for a lazy list item. Its click handler is an ImagePermissionAction
 * built from the same state, permission checker, dispatcher and focus manager.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui

import app.ui.action2.ActionDispatcher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.debt.ui.UploadButton
import androidx.compose.ui.focus.FocusManager
import permission.PermissionChecker
import state.ManageCarTemplateState

@Composable
fun LazyItemScope.ManageNorreVioItemContent(
    state: ManageCarTemplateState,
    permissionChecker: PermissionChecker,
    actionDispatcher: ActionDispatcher,
    focusManager: FocusManager
) {
    // isSelected is fixed at false. The loading flag follows state.isLoading, which the click
    // action also checks.
    UploadButton(
        isSelected = false,
        isLoading = state.isLoading,
        onClick = ImagePermissionAction(
            state,
            permissionChecker,
            actionDispatcher,
            focusManager
        )
    )
}
