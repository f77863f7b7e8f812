/*
 * Exposes the theme's composition locals, and the dark-theme flag, under several other names. Each
 * alias is a getter that returns the very same local object. Reading or providing any alias
 * therefore reads or provides the original. A value provided through LocalSuperColors is seen
 * through LocalAppColors and LocalColors alike, and the reverse also holds.
 */
package app.theme.sizes

import androidx.compose.runtime.ProvidableCompositionLocal
import theme.colors.AppColors

/** The theme's locals under the other names screens read them by; each is the same local. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = LocalSuperColors
/**
 * LocalAppColors and LocalColors both return LocalSuperColors, typed as AppColors.
 */
val LocalColors: ProvidableCompositionLocal<AppColors> get() = LocalSuperColors
/**
 * All four typography names return LocalSuperTypography.
 */
val LocalTypography: ProvidableCompositionLocal<SuperTypography> get() = LocalSuperTypography
val LocalAppTypography: ProvidableCompositionLocal<SuperTypography> get() = LocalSuperTypography
/**
 * Every size name here, LocalImages included, returns LocalSuperImages, whose type is SuperSizes.
 */
val LocalSizes: ProvidableCompositionLocal<SuperSizes> get() = LocalSuperImages
val LocalDimensions: ProvidableCompositionLocal<SuperSizes> get() = LocalSuperImages
val LocalSuperDimens: ProvidableCompositionLocal<SuperSizes> get() = LocalSuperImages
val LocalSuperDimensions: ProvidableCompositionLocal<SuperSizes> get() = LocalSuperImages
val LocalDimens: ProvidableCompositionLocal<SuperSizes> get() = LocalSuperImages
val LocalAppDimensions: ProvidableCompositionLocal<SuperSizes> get() = LocalSuperImages
val LocalLayoutMetrics: ProvidableCompositionLocal<SuperSizes> get() = LocalSuperImages
val LocalTypefaces: ProvidableCompositionLocal<SuperTypography> get() = LocalSuperTypography
val LocalTypo: ProvidableCompositionLocal<SuperTypography> get() = LocalSuperTypography
val LocalImages: ProvidableCompositionLocal<SuperSizes> get() = LocalSuperImages
/**
 * LocalIsDarkTheme returns LocalIsDark, so both report the same Boolean.
 */
val LocalIsDarkTheme: ProvidableCompositionLocal<Boolean> get() = LocalIsDark
