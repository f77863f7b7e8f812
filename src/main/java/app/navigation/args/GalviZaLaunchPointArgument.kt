package app.navigation.args

import androidx.navigation.NavArgumentBuilder

/**
 * Declares the required launch-point argument with the custom NavType, defaulting to
 * GalviZaLaunchPointDefaultsHolder.launchPointTypeDefault.
 */
val GalviZaLaunchPointArgument: NavArgumentBuilder.() -> Unit = {
    type = GalviZaLaunchPointArgs.navType
    nullable = false
    defaultValue = GalviZaLaunchPointDefaultsHolder.launchPointTypeDefault
}
