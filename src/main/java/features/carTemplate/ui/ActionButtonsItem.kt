/*
 * Builds the lazy-list item that shows the action buttons, passing both the state and its buttons;
 * ManageNorreVioLazyList adds it as the last item.
 */
package features.carTemplate.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import features.carTemplate.state.ManageCarTemplateState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ActionButtons

fun actionButtonsItem(state: ManageCarTemplateState): @Composable LazyItemScope.() -> Unit = {

    ActionButtons(state, state.buttons)

}
