package app.theme.sizes

import theme.CommonDimens
import theme.ElementSizes

/**
 * Every part has defaults, so SuperSizes() yields the full standard size set.
 */
data class SuperSizes(
    val spacing: SuperSpacing = SuperSpacing(),
    val components: ComponentSizes = ComponentSizes(),
    val cornerRadius: CornerRadius = CornerRadius(),
) {
    // The radii, element sizes and common values under the names other screens read them by.
    val radius: CornerRadius get() = cornerRadius
    val corners: CornerRadius get() = cornerRadius
    val size: ElementSizes get() = ElementSizes()
    val sizes: ElementSizes get() = ElementSizes()
    val dimens: CommonDimens get() = CommonDimens()
}
