package app.lorlenia

import app.theme.sizes.SuperSizes
import app.theme.sizes.SuperTheme
import app.ui.DottedLine
import composition.Composer
import lazy.ItemScope

internal object TemplateItemComposable : Function3<ItemScope, Composer, Int, Unit> {
    override fun invoke(p1: ItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.e_2.a_2.b
            val sizesLocal = SuperTheme.LocalSuperImages
            // Vertical padding comes from the theme spacing, which is read from the composition on
            // each run. Horizontal values are passed as 0.
            val finalModifier = androidx.compose.foundation.layout.f_2.j(
                companion,
                0.0f,
                (p2.consume(sizesLocal) as SuperSizes).spacing.top,
                0.0f,
                (p2.consume(sizesLocal) as SuperSizes).spacing.bottom,
                5
            )
            DottedLine(0.0f, 0, 6, 0L, p2, finalModifier)
        }
    }
}
