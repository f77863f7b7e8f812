/*
 * Defines the closed set of template actions; each subclass passes a fixed identifier string to
 * the Action base. Actions without data are singletons, while selecting or removing a template
 * carries its id.
 */
package templates

import app.ui.action2.Action

sealed class TemplateAction(actionId: String?) : Action(actionId) {

    object CreateTemplateAction : TemplateAction("CreateTemplate")

    object CreateGroupAction : TemplateAction("CreateGroup")

    data class SelectTemplate(
        val templateId: String,
        val isSelected: Boolean,
    ) : TemplateAction("SelectTemplate")

    data class RemoveTemplateFromGroup(
        val templateId: String,
    ) : TemplateAction("RemoveTemplateFromGroup")

    object LoadTemplatesAction : TemplateAction("LoadTemplates")
}
