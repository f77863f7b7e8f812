/*
 * Draws a template row from GroupDetailsStateModel. It changes nothing directly: toggling, opening
 * the template and amount edits all go out as dispatched actions. The amount field keeps its own
 * text state. The field syncs from inputDebt only when the two differ in value, so text such as
 * "1.50" is kept while inputDebt is 1.5. Focus is cleared before a toggle is dispatched.
 */
package app.groupdetails.ui

import action.GroupDetailsScreenAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import app.navigation.args.ManageTemplateArgDefaults
import app.navigation.args.buildRoute
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.components.SuperCheckbox
import app.ui.extensions.noRippleClickable
import components.PendingIndicator
import extensions.isMoneyInfoEnabled
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.isEnabled
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.isInputError
import java.math.BigDecimal

/**
 * One template row of a group (the screen's GroupTemplateItem; its other version is GroupDetailsListItem):
 * the checkbox selects the template with its debt, the title opens the template, the field takes the
 * amount to pay. A fixed amount (money info) is shown, not typed; a pending payment replaces the checkbox.
 */
@Composable
fun GroupTemplateItem(
    template: GroupDetailsStateModel,
    focusRequester: FocusRequester,
    actionDispatcher: ActionDispatcher,
    focusManager: FocusManager,
) {
    val colors = LocalSuperColors.current
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A pending row shows the indicator in the checkbox's place, so it offers no toggle.
        if (template.pending) {
            PendingIndicator(Modifier.size(LocalSuperDimensions.current.sizes.icon))
        } else {
            // Does nothing when isEnabled() is false. Otherwise it sends the current isSelected,
            // not the new value.
            val onToggle = {
                if (template.isEnabled()) {
                    focusManager.clearFocus()
                    actionDispatcher.dispatch(GroupDetailsScreenAction.ToggleTemplate(template.id, template.isSelected))
                }
            }
            SuperCheckbox(
                Modifier.size(LocalSuperDimensions.current.sizes.icon),
                checked = template.isSelected,
                checkedColor = colors.text.primary,
                uncheckedColor = colors.text.secondary,
                onCheckedChange = { onToggle() },
            )
        }
        Spacer(Modifier.width(LocalSuperDimensions.current.spacing.small))
        // weight(1f) gives the texts the width left between the checkbox and the fixed-width
        // amount field.
        Column(
            modifier = Modifier.weight(1f).noRippleClickable({
                // Tapping the texts opens the template in VIEW_FROM_GROUP mode. The route is built
                // from the defaults with the template's id and title.
                val route = ManageTemplateArgDefaults.defaults.buildRoute(
                    ManageTemplateModeType.VIEW_FROM_GROUP, template.id, template.title,
                )
                actionDispatcher.dispatch(NavigateAction(route))
            }, true),
        ) {
            Text(template.title, style = LocalSuperTypography.current.body, color = colors.text.primary)
            template.abonentCode?.let { Text(it, style = LocalSuperTypography.current.body, color = colors.text.secondary) }
            // A debt is drawn in the error colour; any other debt text uses the secondary colour.
            Text(
                template.debt.displayText,
                style = LocalSuperTypography.current.body,
                color = if (template.debt.isDebt) colors.error.primary else colors.text.secondary,
            )
        }
        // With money info on, the amount is fixed. It is shown as originalDebt's debt text, with
        // no field and no SelectTemplate dispatch.
        if (template.additionalData.isMoneyInfoEnabled()) {
            Text(template.originalDebt.debt, style = LocalSuperTypography.current.body, color = colors.text.primary)
        } else {
            // Keyed on template.id, so a row that now shows another template starts from that
            // template's amount, not the old text.
            var text by remember(template.id) { mutableStateOf(template.inputText()) }
            // A selection or reset from the view model shows here, unless the field already says that amount.
            LaunchedEffect(template.inputDebt) {
                // Empty text parses to null, and null != 0, so an emptied field is reset to
                // inputText(). With inputDebt 5 it becomes "5", but with zero it stays empty.
                if (text.toBigDecimalOrNull()?.compareTo(template.inputDebt) != 0) text = template.inputText()
            }
            OutlinedTextField(
                value = text,
                onValueChange = { value ->
                    if (value.isEmpty() || value.toBigDecimalOrNull() != null) {
                        // Only empty or parsable text is taken; any other keystroke is dropped. An
                        // empty field is still sent as SelectTemplate with an empty string.
                        text = value
                        actionDispatcher.dispatch(GroupDetailsScreenAction.SelectTemplate(value, template.id))
                    }
                },
                modifier = Modifier.width(LocalSuperDimensions.current.spacing.spacing_130).focusRequester(focusRequester),
                isError = template.isInputError(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
        }
    }
}

/**
 * Zero at any scale (0 or 0.00) shows as an empty field. Other amounts use toPlainString, so a
 * scaled 1E+3 shows as "1000".
 */
private fun GroupDetailsStateModel.inputText(): String =
    if (inputDebt.compareTo(BigDecimal.ZERO) == 0) "" else inputDebt.toPlainString()
