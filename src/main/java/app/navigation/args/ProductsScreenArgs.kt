/*
 * Gathers the products screen's inputs: display title, filter, category, section and vendor IDs,
 * dashboard destination, image ratio, and toggles for back button, search box, bottom bar and
 * search autofocus.
 */
package app.navigation.args

import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.navigation.models.misc.FilterWrapper

data class ProductsScreenArgs(
    val displayName: String,
    val filterWrapper: FilterWrapper,
    val categoryId: String,
    val sectionId: String,
    val vendorId: String,
    val displayBackButton: Boolean,
    val destination: DashboardDestinationTypes,
    val itemRatio: ImageType,
    val showSearchBox: Boolean,
    val showBottomBar: Boolean,
    val autoFocusSearch: Boolean
)
