package app.lorlenia.util

import app.templatescreen.ManageTemplateScreenState
import ge.tnet.superapp.core.ui.models.UiState

/**
 * Whether the screen shows the connection error section in place of the template: its load
 * failed, so there is no template to show (the placeholder is dropped only by a successful load).
 */
fun hasTemplateContent(state: ManageTemplateScreenState): Boolean =
    state.state is UiState.Error && (state.template == null || state.template.item.id.isEmpty())
