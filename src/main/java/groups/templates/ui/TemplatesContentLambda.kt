/*
 * Renders one TemplatesListItem from its captured template, group model, selection flag and
 * last-item flag.
 */
package groups.templates.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel

class TemplatesContentLambda(
    private val model: TemplatesListStateModel,
    private val groupModel: MelsaRixStateModel,
    private val isSelected: Boolean,
    private val isLast: Boolean,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        // These values are fixed at construction, so a changed model needs a new instance before
        // the item shows it.
        TemplatesListItem(
            model = model,
            groupModel = groupModel,
            isSelected = isSelected,
            isLast = isLast
        )
    }
}
