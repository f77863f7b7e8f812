/*
 * Exposes TAG, the simple class name of PetrolBottomBar, through a named companion object.
 */
package petrol

import bottombar.PetrolBottomBar

interface PetrolAnalyticsTags {
    companion object PetrolAnalyticsTagsHolder {
        val TAG: String = PetrolBottomBar::class.java.simpleName
    }
}
