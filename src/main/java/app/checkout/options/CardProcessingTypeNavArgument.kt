/*
 * Declares a required navigation argument that is read and written through the custom card
 * processing type NavType.
 */
package app.checkout.options

import androidx.navigation.NavArgumentBuilder

internal val CardProcessingTypeNavArgument: NavArgumentBuilder.() -> Unit = {
    type = cardProcessingTypeNavType
    nullable = false
}
