/*
 * Renders the group selection row as a clickable LabeledActionButton. The button shows the
 * selected group name as its value and a localized placeholder. It shows its loading state while
 * mocked data is displayed.
 */
package app.lorlenia

import app.templatescreen.ManageTemplateScreenState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.ui.action2.ActionDispatcher
import app.superapp.ui.LabeledActionButton
import ge.tnet.superapp.R

internal class SelectGroupItem(
    private val focusManager: FocusManager,
    private val messages: ActionDispatcher,
    private val state: ManageTemplateScreenState,
    private val groupName: String,
) {
    @Composable
    fun invoke(item: LazyItemScope) {
        // Clicking opens the group picker.
        LabeledActionButton(
            isLoading = state.isMockedDataDisplayed,
            placeholder = stringResource(R.string.manage_template_select_group),
            value = state.selectedGroupName,
            isClickable = true,
            onClick = GroupPickerAction(focusManager, messages, state, groupName),
        )
    }
}
