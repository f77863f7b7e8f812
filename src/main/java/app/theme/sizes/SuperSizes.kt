package app.theme.sizes

/**
 * Every part has defaults, so SuperSizes() yields the full standard size set.
 */
data class SuperSizes(
    val spacing: SuperSpacing = SuperSpacing(),
    val components: ComponentSizes = ComponentSizes(),
    val cornerRadius: CornerRadius = CornerRadius(),
    val dimensions: BarDimensions = BarDimensions(),
    val navigation: NavigationItemSizes = NavigationItemSizes(),
    val corners: CornerSizes = CornerSizes(),
)
