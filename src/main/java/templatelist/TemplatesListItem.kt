/*
 * Draws one row in which the row click and the checkbox both run the same handler, onSet. After
 * its guards, onSet dispatches either a navigation to the removal dialog or a
 * TemplateAction.SelectTemplate. The checkbox shows template.isSelected exactly as given, so what
 * it shows follows the model passed in. The info icon has its own click, which builds a route to
 * the warning dialog from the template's title and group name. The icon is drawn only when the
 * template's group differs from the screen's group.
 */
package templatelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.navigation.encodeUrlArgument
import app.templates.state.TemplatesListScreenState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.components.SuperCheckbox
import ge.tnet.superapp.R
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import templates.TemplateAction

/**
 * One template of the templates list (what TemplateListItem draws through a debt-input row of
 * another shape): the checkbox adds the template to the group or takes it off; a template of another
 * group opens the removal dialog instead, and its info icon the warning that names that group. Car
 * templates are not chosen here. Placeholder rows take no taps.
 */
@Composable
fun TemplatesListItem(
    template: TemplatesListStateModel,
    state: TemplatesListScreenState,
    actionHandler: ActionDispatcher,
) {
    val colors = LocalSuperColors.current
    // One lambda for both tap paths, so the row and the checkbox always pass the same guards and
    // dispatch the same action.
    val onSet = {
        if (template.isVehicle.not() && !state.isMockedDataDisplayed) {
            // Checked before selection: a template with isAnotherGroup set never reaches
            // SelectTemplate from here, whatever its isSelected value.
            if (template.isAnotherGroup) {
                actionHandler.dispatch(
                    NavigateAction("RemoveTemplateFromGroupDialogScreen?templateId=${template.id.encodeUrlArgument()}")
                )
            } else {
                // The selection as it was before the tap.
                actionHandler.dispatch(TemplateAction.SelectTemplate(template.id, template.isSelected))
            }
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onSet() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The lambda ignores the new checked value it receives and runs onSet. A checkbox tap
        // therefore acts exactly like a row tap.
        SuperCheckbox(
            Modifier.size(LocalSuperDimensions.current.sizes.icon),
            checked = template.isSelected,
            checkedColor = colors.text.primary,
            uncheckedColor = colors.text.secondary,
            onCheckedChange = { onSet() },
        )
        Spacer(Modifier.width(LocalSuperDimensions.current.spacing.small))
        // Weight 1f gives the text column the width left after the checkbox, the spacer and the
        // optional icon, which keeps the icon at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(template.title, style = LocalSuperTypography.current.body, color = colors.text.primary)
            // The second line appears only when abonentCode is non-null. An empty string still
            // draws an empty Text.
            template.abonentCode?.let { Text(it, style = LocalSuperTypography.current.body, color = colors.text.secondary) }
        }
        // A template with no groupId never shows the icon. This test does not read isAnotherGroup,
        // which alone decides the branch taken in onSet.
        if (state.groupId != template.groupId && template.groupId != null) {
            Image(
                painter = painterResource(R.drawable.ic_info_small),
                contentDescription = null,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    val screen = buildString {
                        append("TemplateIsAnotherGroupWarningDialogScreen")
                        append("?templateTitle=${template.title.encodeUrlArgument()}")
                        // Both the title and the group name go through encodeUrlArgument. A null
                        // groupName is sent as an empty groupTitle.
                        append(",groupTitle=${(template.groupName ?: "").encodeUrlArgument()}")
                    }
                    actionHandler.dispatch(NavigateAction(screen))
                }
            )
        }
    }
}
