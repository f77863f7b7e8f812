/*
 * Renders the template name field from ManageTemplateScreenState. Text edits are sent as
 * UpdateTemplateName actions, and the info control opens an error dialog showing the given title.
 */
package app.lorlenia

import androidx.compose.runtime.Composable
import app.debt.ui.TemplateNameField
import app.ui.action2.ActionDispatcher
import app.templatescreen.ManageTemplateScreenState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.model.ManageTemplateFieldType

internal class TitledFieldContent(
    val state: ManageTemplateScreenState,
    val dispatcher: ActionDispatcher,
    val title: String
) {
    @Composable
    fun invoke() {
        // infoText carries the state's error message only when the invalid field is the title; in
        // every other case it is null.
        TemplateNameField(
            enabled = this.state.isMockedDataDisplayed,
            onTextChanged = TemplateNameChangedDispatcher(this.dispatcher),
            onInfoClicked = ShowErrorDialogAction(this.dispatcher, this.title),
            value = this.state.templateName,
            infoText = if (this.state.invalidField == ManageTemplateFieldType.title) this.state.errorMessage else null,
        )
    }
}
