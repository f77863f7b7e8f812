/*
 * Gives each colour role of the theme one palette tone, so components can ask for a role instead
 * of raw RGB. Reading any role first initializes PaletteColors, which builds every tone at once.
 * Several roles share a tone; changing a tone moves all roles that read it.
 */
package app.ui.theme

object ColorRoles {
    val SurfaceBright = PaletteColors.Grey99
    val ErrorRed = PaletteColors.Red40
    val ErrorContainer = PaletteColors.Red95
    val SurfaceContainer = PaletteColors.Grey95
    val PrimaryLight = PaletteColors.Violet80
    val Outline = PaletteColors.Grey20
    val OnSurface = PaletteColors.Grey10
    val OnPrimary = PaletteColors.White
    val OnErrorContainer = PaletteColors.Red10
    val OnSecondary = PaletteColors.OnVioletWhite
    val Secondary = PaletteColors.Violet10
    val OnTertiary = PaletteColors.OnNavyWhite
    val Tertiary = PaletteColors.Navy10
    /**
     * Reads OnSurface, declared higher up, because initializers run top to bottom; SurfaceDim
     * therefore equals Grey10.
     */
    val SurfaceDim = OnSurface
    val OutlineVariant = PaletteColors.Slate30
    val OnTertiaryContainer = PaletteColors.OnPlumWhite
    val TertiaryContainer = PaletteColors.Plum10
    val SurfaceVariant = PaletteColors.Slate50
    val InverseSurface = PaletteColors.Slate80
    val PrimaryContainer = PaletteColors.Violet40
    val SecondaryContainer = PaletteColors.Violet90
    val Scrim = PaletteColors.Black
    val OnSurfaceMuted = PaletteColors.Navy40
    val InversePrimary = PaletteColors.Navy90
    /**
     * Equals SurfaceBright, so it is Grey99 too and follows any change made to SurfaceBright.
     */
    val SurfaceTint = SurfaceBright
    val SurfaceContainerLowest = PaletteColors.Grey98
    val SurfaceContainerLow = PaletteColors.Grey94
    val SurfaceContainerHighest = PaletteColors.Grey93
    val SurfaceVariantContainer = PaletteColors.Grey91
    val ScrimOverlay = PaletteColors.Grey96
    val OnPrimaryContainer = PaletteColors.OnSurfaceWhite
    val PrimaryFixed = PaletteColors.Grey90
    val SecondaryFixed = PaletteColors.Slate90
    val ErrorFixed = PaletteColors.Plum40
    val ErrorContainerLight = PaletteColors.Pink90
}
