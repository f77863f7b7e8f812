/*
 * Supplies the theme through Compose locals. ProvideSuperTheme picks colours and placeholder
 * images from isDark and builds one SuperSizes that holds those images. It provides that
 * SuperSizes with typography and the flag, and the SuperTheme object reads them back inside
 * composables.
 */
package app.theme.sizes

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import theme.colors.AppColors
import theme.colors.DarkColors
import theme.colors.LightColors

/**
 * These are static locals, so changing a provided value recomposes the whole provided subtree.
 * Outside ProvideSuperTheme the defaults apply, so isDark reads false while the images are the
 * dark set.
 */
val LocalSuperColors = staticCompositionLocalOf { AppColors() }
val LocalSuperTypography = staticCompositionLocalOf { SuperTypography() }
val LocalSuperImages = staticCompositionLocalOf { SuperSizes() }
val LocalSuperSizes = staticCompositionLocalOf { SuperSizes() }
val LocalIsDark = staticCompositionLocalOf { false }

/**
 * By default the theme is dark only when uiMode's night bits equal UI_MODE_NIGHT_YES; NO or
 * UNDEFINED give the light theme.
 */
@Composable
fun ProvideSuperTheme(
    isDark: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    val colors = if (isDark) DarkColors else LightColors
    val typography = SuperTypography()
    // The images must follow the same isDark as the colours, and they go into SuperSizes because
    // the images live there.
    val images = if (isDark) ImageResources.placeholderDark else ImageResources.placeholderLight
    val sizes = SuperSizes(images = images)

    // Both the image and size locals get this one sizes object, so sizes and images read through
    // SuperTheme stay consistent.
    CompositionLocalProvider(
        LocalSuperColors provides colors,
        LocalSuperTypography provides typography,
        LocalSuperImages provides sizes,
        LocalSuperSizes provides sizes,
        LocalIsDark provides isDark,
        content = content
    )
}

/**
 * The theme as one object: its locals, and the current colours, typography, sizes and images.
 * Both LocalSuperImages and LocalSuperSizes carry the sizes, which hold the theme's images.
 */
object SuperTheme {
    /**
     * Each alias forwards to a top-level local, so LocalColors and LocalAppColors are
     * LocalSuperColors, and the Dimens names are LocalSuperImages.
     */
    val LocalSuperColors get() = app.theme.sizes.LocalSuperColors
    val LocalSuperTypography get() = app.theme.sizes.LocalSuperTypography
    val LocalSuperImages get() = app.theme.sizes.LocalSuperImages
    val LocalSuperSizes get() = app.theme.sizes.LocalSuperSizes
    val LocalIsDark get() = app.theme.sizes.LocalIsDark
    val LocalColors get() = app.theme.sizes.LocalSuperColors
    val LocalAppColors get() = app.theme.sizes.LocalSuperColors
    val LocalSizes get() = app.theme.sizes.LocalSuperSizes
    val LocalTypography get() = app.theme.sizes.LocalSuperTypography
    val LocalSuperDimens get() = app.theme.sizes.LocalSuperImages
    val LocalSuperDimensions get() = app.theme.sizes.LocalSuperImages

    val colors: AppColors
        /**
         * Being ReadOnlyComposable, these getters only read the current local and add no
         * composition group.
         */
        @Composable @ReadOnlyComposable get() = LocalSuperColors.current
    val typography: SuperTypography
        @Composable @ReadOnlyComposable get() = LocalSuperTypography.current
    val sizes: SuperSizes
        /**
         * Read through the images local, which holds the same SuperSizes that ProvideSuperTheme
         * puts in the sizes local.
         */
        @Composable @ReadOnlyComposable get() = LocalSuperImages.current
    val dimens: SuperSizes
        @Composable @ReadOnlyComposable get() = LocalSuperImages.current
    val images: SuperImages
        @Composable @ReadOnlyComposable get() = LocalSuperSizes.current.images
    val isDark: Boolean
        @Composable @ReadOnlyComposable get() = LocalIsDark.current
}
