/*
 * Indexed lazy list item for one template inside a group. It indents the item by the theme indent,
 * then stacks a Divider and a TemplatesListItem in a column.
 */
package groups.templates.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import app.theme.sizes.LocalSuperImages
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel

class TemplateItemsLambda(
    private val groupModel: MelsaRixStateModel,
    private val parentModel: MelsaRixStateModel,
    private val isSelected: Boolean
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // index must be in 0 until templates.size, or the list lookup throws, so the caller's item
        // count has to match groupModel.templates.
        val template = groupModel.templates[index]

        Row {
            Spacer(Modifier.width(LocalSuperImages.current.spacing.indent))
            Column {
                // The Divider gets the negation of parentModel.isExpandable. The template data
                // comes from groupModel, while parentModel is passed as the list item's group.
                Divider(!parentModel.isExpandable)
                // isLast is true only for the final index; for example, with 3 templates only
                // index 2 is marked last.
                TemplatesListItem(
                    model = template,
                    groupModel = parentModel,
                    isSelected = isSelected,
                    isLast = index == groupModel.templates.size.minus(1)
                )
            }
        }
    }
}
