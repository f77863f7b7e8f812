package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.sizes.ComponentSizes
import app.theme.sizes.CornerRadius
import app.theme.sizes.SuperSizes
import app.theme.sizes.SuperSpacing

/**
 * AppTheme's sizes: the theme's spacing, component sizes and radii (from SuperSizes), plus the
 * fixed sizes, borders and paddings screens read beside them. dimens, sizes and dimensions of
 * AppTheme are all this one set.
 */
data class AppDimensions(
    val spacing: SuperSpacing = SuperSpacing(),
    val components: ComponentSizes = ComponentSizes(),
    val cornerRadius: CornerRadius = CornerRadius(),
    val sizes: ElementSizes = ElementSizes(),
    val border: BorderWidths = BorderWidths(),
    val elevation: Elevations = Elevations(),
    val padding: Paddings = Paddings(),
    val margin: Margins = Margins(),
    val dimens: CommonDimens = CommonDimens(),
) {
    constructor(superSizes: SuperSizes) : this(
        spacing = superSizes.spacing,
        components = superSizes.components,
        cornerRadius = superSizes.cornerRadius,
    )

    val component: ComponentSizes get() = components
    val corners: CornerRadius get() = cornerRadius
    val corner: CornerRadius get() = cornerRadius
    val radius: CornerRadius get() = cornerRadius
    val size: ElementSizes get() = sizes
    val borderWidth: BorderWidths get() = border
    val strokes: BorderWidths get() = border
    val borders: BorderWidths get() = border
    val paddingHorizontal: Dp get() = spacing.horizontalPadding
    val paddingVertical: Dp get() = spacing.verticalPadding
}

data class ElementSizes(
    val tiny: Dp = 16.dp,
    val small: Dp = 24.dp,
    val medium: Dp = 32.dp,
    val large: Dp = 48.dp,
    val icon: Dp = 24.dp,
    val iconSmall: Dp = 16.dp,
    val iconContainer: Dp = 40.dp,
    val imageSize: Dp = 48.dp,
    val profileImage: Dp = 80.dp,
    val profileInfoHeight: Dp = 96.dp,
    val itemHeight: Dp = 56.dp,
    val rowHeight: Dp = 56.dp,
    val inputCardHeight: Dp = 56.dp,
    val tabRowHeight: Dp = 48.dp,
    val categoryItemHeight: Dp = 96.dp,
    val cardHeight: Dp = 120.dp,
    val cardWidth: Dp = 160.dp,
    val bannerHeight: Dp = 160.dp,
    val bannerImageHeight: Dp = 120.dp,
    val bannerInfoHeight: Dp = 80.dp,
    val borderWidth: Dp = 1.dp,
    val stroke: Dp = 1.dp,
    val dividerWidth: Dp = 1.dp,
) {
    /** The illustration over a status screen's title (a first added card's congratulations). */
    val illustration: Dp get() = 160.dp
    /** A time chip of the reservation days (one "10:00" on a line). */
    val chipHeight: Dp get() = 40.dp
    val chipWidth: Dp get() = 72.dp
    /** The currency converter: each currency bubble, its selected outline, the round swap button and its icon. */
    val currencyFieldWidth: Dp get() = 156.dp
    val selectedBorderWidth: Dp get() = 1.dp
    val swapButtonSize: Dp get() = 40.dp
    val swapIconWidth: Dp get() = 16.dp
    val swapIconHeight: Dp get() = 20.dp
}

data class BorderWidths(
    val thin: Dp = 1.dp,
    val regular: Dp = 1.dp,
    val width: Dp = 1.dp,
    val field: Dp = 1.dp,
    val divider: Dp = 1.dp,
    val medium: Dp = 2.dp,
)

data class Elevations(
    val small: Dp = 2.dp,
    val medium: Dp = 4.dp,
    val large: Dp = 8.dp,
)

data class Paddings(
    val bannerHorizontal: Dp = 16.dp,
    val bannerContentStart: Dp = 16.dp,
)

/** Margins on the t-shirt scale: xs2 4, s 8, m 16, l 24, xl 32 ... xl5 64. */
data class Margins(
    val xs2: Dp = 4.dp,
    val s: Dp = 8.dp,
    val m: Dp = 16.dp,
    val l: Dp = 24.dp,
    val xl: Dp = 32.dp,
    val xl5: Dp = 64.dp,
)

/** Single values screens read straight off dimens. */
data class CommonDimens(
    val smallSpacing: Dp = 8.dp,
    val itemSpacing: Dp = 8.dp,
    val verticalPadding: Dp = 8.dp,
    val cornerRadius: Dp = 12.dp,
    val spacing: Dp = 16.dp,
    val screenPadding: Dp = 16.dp,
    val iconSize: Dp = 24.dp,
    val sectionGap: Dp = 24.dp,
    val sectionSpacing: Dp = 24.dp,
    val barHeight: Dp = 56.dp,
    val loaderSize: Dp = 48.dp,
    val contentSpacing: Dp = 12.dp,
    val spaceSmall: Dp = 8.dp,
) {
    /** The outline of a reservation day's date box. */
    val borderWidth: Dp get() = 1.dp
}
