package app.lorlenia

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.SuperTheme
import app.ui.DottedLine

internal object TemplateItemComposable {
    @Composable
    operator fun invoke() {
        // Vertical padding comes from the theme spacing, which is read from the composition on
        // each run. Horizontal values are 0.
        val spacing = SuperTheme.LocalSuperImages.current.spacing
        DottedLine(modifier = Modifier.padding(top = spacing.top, bottom = spacing.bottom))
    }
}
