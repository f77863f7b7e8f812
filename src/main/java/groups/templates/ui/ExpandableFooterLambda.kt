/*
 * Footer item for a group in a lazy list. It draws a Divider driven by the group's isExpandable
 * flag, then a dotted line, then a gap of the theme item spacing.
 */
package groups.templates.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import app.theme.sizes.LocalSuperImages
import app.ui.DottedLine
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel

class ExpandableFooterLambda(
    private val groupModel: MelsaRixStateModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The Spacer comes after the dotted line, so the gap separates this footer from whatever
        // item follows it.
        Divider(groupModel.isExpandable)
        DottedLine()
        Spacer(Modifier.height(LocalSuperImages.current.spacing.itemSpacing))
    }
}
