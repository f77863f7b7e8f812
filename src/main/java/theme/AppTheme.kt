package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.sizes.LocalIsDark
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.SuperImages
import app.theme.sizes.SuperSpacing
import app.theme.sizes.SuperTypography
import theme.colors.AppColors

/**
 * The theme as screens read it through AppTheme: the same values SuperTheme provides (colours,
 * typography, sizes, images, dark mode), with the sizes laid out as AppDimensions.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalSuperColors.current
    val typography: SuperTypography
        @Composable @ReadOnlyComposable get() = LocalSuperTypography.current
    val dimens: AppDimensions
        @Composable @ReadOnlyComposable get() = AppDimensions(LocalSuperImages.current)
    val sizes: AppDimensions
        @Composable @ReadOnlyComposable get() = dimens
    val dimensions: AppDimensions
        @Composable @ReadOnlyComposable get() = dimens
    val components: AppDimensions
        @Composable @ReadOnlyComposable get() = dimens
    val spacing: SuperSpacing
        @Composable @ReadOnlyComposable get() = LocalSuperImages.current.spacing
    val images: SuperImages
        @Composable @ReadOnlyComposable get() = LocalSuperSizes.current.images
    val drawables: SuperImages
        @Composable @ReadOnlyComposable get() = LocalSuperSizes.current.images
    val isDark: Boolean
        @Composable @ReadOnlyComposable get() = LocalIsDark.current
}

/** The theme's values as one local; outside a provider they are the defaults. */
class AppThemeValues(val dimens: CommonDimens = CommonDimens())

val LocalAppTheme = staticCompositionLocalOf { AppThemeValues() }

/** AppTheme's sizes as a local, for screens that read them through one. */
val LocalAppSizes = staticCompositionLocalOf { AppDimensions() }
val LocalAppDimens get() = LocalAppSizes

/** The current colours and sizes, for screens that read them as calls. */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = AppTheme.colors

@Composable
@ReadOnlyComposable
fun appDimensions(): AppDimensions = AppTheme.dimens

@Composable
@ReadOnlyComposable
fun appTypography(): SuperTypography = AppTheme.typography
