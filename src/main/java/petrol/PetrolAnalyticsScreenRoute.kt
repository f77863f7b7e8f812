package petrol

import androidx.appcompat.widget.p_2

// Route builder extension function
fun PetrolAnalyticsTags.PetrolAnalyticsTagsHolder.buildRoute(
    isSelectionMode: Boolean = false,
    fuelType: String = "",
    showBottomBar: Boolean = true,
    bottomBarType: String = TAG,
): String {
    // Every argument is always written; with defaults, the booleans read isSelectionMode=false and
    // showBottomBar=true.
    return "PetrolAnalyticsScreen?isSelectionMode=$isSelectionMode,fuelType=${p_2.x(fuelType)},showBottomBar=$showBottomBar,bottomBarType=${p_2.x(bottomBarType)}"
}
