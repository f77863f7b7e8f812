/*
 * Template choice action; all subclasses share the id TemplateSelected, and template defaults to
 * null.
 */
package vehicle.selection

import app.ui.action2.Action

abstract class TemplateAction : Action("TemplateSelected") {
    data class TemplateSelected(
        val template: TemplateModel? = null
    ) : TemplateAction()
}
