/*
 * Holds the light and dark placeholder image sets, each a square and a landscape drawable.
 * ProvideSuperTheme picks one by isDark, and SuperSizes defaults to the dark set.
 */
package app.theme.sizes

import ge.tnet.superapp.R

object ImageResources {
    val placeholderLight = SuperImages(
        placeholders = Placeholders(
            square = R.drawable.placeholder_square_light,
            landscape = R.drawable.placeholder_landscape_light
        )
    )
    val placeholderDark = SuperImages(
        placeholders = Placeholders(
            square = R.drawable.placeholder_square_dark,
            landscape = R.drawable.placeholder_landscape_dark
        )
    )
}
