/*
 * Builds the analytics screen route with all four arguments in a fixed order. String values are
 * URL-encoded and booleans are written as true or false. Arguments are separated by commas.
 */
package petrol

import app.navigation.encodeUrlArgument

// Route builder extension function
fun PetrolAnalyticsTags.PetrolAnalyticsTagsHolder.buildRoute(
    isSelectionMode: Boolean = false,
    fuelType: String = "",
    showBottomBar: Boolean = true,
    bottomBarType: String = TAG,
): String {
    return "PetrolAnalyticsScreen?isSelectionMode=$isSelectionMode,fuelType=${fuelType.encodeUrlArgument()},showBottomBar=$showBottomBar,bottomBarType=${bottomBarType.encodeUrlArgument()}"
}
