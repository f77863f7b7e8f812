/*
 * Lazy list item that draws a dotted line with the same theme item spacing above and below it.
 */
package groups.templates.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import app.theme.sizes.LocalSuperImages
import app.ui.DottedLine

object DividerItemLambda {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading LocalSuperImages here ties both gaps to the theme spacing in effect at this
        // point of composition.
        val s = LocalSuperImages.current.spacing.itemSpacing
        Spacer(Modifier.height(s))
        DottedLine()
        Spacer(Modifier.height(s))
    }
}
