/*
 * Holds fixed listing defaults: empty display name and IDs, one shared FilterWrapper, and flags
 * that show the back button, search box and bottom bar without autofocusing search.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.misc.FilterWrapper

interface FilterDefaults {

    companion object FilterDefaultsHolder {
        val emptyDisplayName = ""
        val defaultFilter = FilterWrapper()
        val emptyCategoryId = ""
        val emptySectionId = ""
        val emptyVendorId = ""
        val defaultDisplayBackButton = true
        val defaultShowSearchBox = true
        val defaultShowBottomBar = true
        val defaultAutoFocusSearch = false

        /**
         * Returns the companion itself, so callers reach every default through one object.
         */
        fun getDefaults(): FilterDefaultsHolder = this
    }
}
