package app.theme.sizes

import theme.BorderWidths
import theme.CommonDimens
import theme.ElementSizes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every part has defaults, so SuperSizes() yields the full standard size set (with the dark-theme
 * placeholder images; ProvideSuperTheme passes the current ones).
 */
data class SuperSizes(
    val spacing: SuperSpacing = SuperSpacing(),
    val components: ComponentSizes = ComponentSizes(),
    val cornerRadius: CornerRadius = CornerRadius(),
    val dimensions: BarDimensions = BarDimensions(),
    val navigation: NavigationItemSizes = NavigationItemSizes(),
    val images: SuperImages = ImageResources.placeholderDark,
) {
    // The radii, element sizes and common values under the names other screens read them by.
    val radius: CornerRadius get() = cornerRadius
    val corners: CornerRadius get() = cornerRadius
    val size: ElementSizes get() = ElementSizes()
    val sizes: ElementSizes get() = ElementSizes()
    val icon: IconSizes get() = IconSizes()
    val dimens: CommonDimens get() = CommonDimens()
    // The border widths under the names screens read them by.
    val borderWidth: BorderWidths get() = BorderWidths()
    val component: ComponentSizes get() = components
    val borders: BorderWidths get() = BorderWidths()
    val border: BorderWidths get() = BorderWidths()
    // The theme's placeholder images, read through the same locals as the sizes.
    val placeholders: Placeholders get() = images.placeholders
    val placeholder: Placeholders get() = images.placeholders
}

/** Icon sizes by step (the round icon beside a section title is medium). */
data class IconSizes(
    val medium: Dp = 32.dp,
    /** A row's selection checkbox. */
    val selector: Dp = 24.dp,
)
