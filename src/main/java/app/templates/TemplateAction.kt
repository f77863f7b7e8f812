/*
 * Defines the template actions, all sharing the id GetTemplates.
 */
package app.templates

import app.ui.action2.Action

sealed class TemplateAction : Action("GetTemplates") {
    object GetTemplatesAction : TemplateAction()
}
