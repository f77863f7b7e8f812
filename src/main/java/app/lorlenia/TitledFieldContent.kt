package app.lorlenia

import app.debt.ui.TemplateNameEditor
import app.ui.action2.ActionDispatcher
import app.templatescreen.ManageTemplateScreenState
import composition.Composer
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.model.ManageTemplateFieldType
import lazy.ItemScope

internal class TitledFieldContent(
    val state: ManageTemplateScreenState,
    val dispatcher: ActionDispatcher,
    val title: String
) : Function3<ItemScope, Composer, Int, Unit> {

    override fun invoke(p1: ItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // An error message is passed only when title is the invalid field, otherwise null. The
            // callbacks are recreated on every composition and hold only the dispatcher and title.
            TemplateNameEditor.TemplateNameField(
                this.state.isMockedDataDisplayed,
                SendStringEventThree(this.dispatcher),
                ShowErrorDialogAction(this.dispatcher, this.title),
                this.state.title,
                if (this.state.invalidField == ManageTemplateFieldType.title) this.state.errorMessage else null,
                0,
                null,
                p2,
                0,
                96
            )
        }
    }
}
