/*
 * Turns product-listing parameters into the ProductsScreen route string and defines three NavTypes
 * that read its structured arguments back. buildRoute writes filterWrapper, destination and
 * itemRatio as URL-encoded JSON from the shared Gson instance. It writes plain strings as
 * URL-encoded text and booleans as raw true or false. All of these are comma-joined in the key
 * order of the route pattern declared on FilterDefaults.FilterDefaultsHolder. On arrival, each
 * NavType's parseValue decodes its JSON through a matching TypeToken, and its put and get pair
 * keeps the value in a Bundle. The optional parameters take their defaults from
 * FilterDefaults.FilterDefaultsHolder.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.navigation.models.misc.FilterWrapper
import gson.bundle.GsonBundle as GsonProvider

/**
 * Navigation argument types and route builder for the products screen.
 */
object ProductsScreenRoute {
    /**
     * The constructor flag false marks this NavType as not nullable. The FilterWrapper is stored
     * with putParcelable and read back by casting whatever sits under the key.
     */
    val filterWrapperNavType = object : NavType<FilterWrapper>(false) {
        override fun get(bundle: Bundle, key: String): FilterWrapper? =
            bundle.get(key) as FilterWrapper?

        override val name: String
            get() = "filterWrapper"

        // Expects the JSON form that buildRoute produced; FilterWrapperToken gives Gson the exact
        // target type.
        override fun parseValue(value: String): FilterWrapper =
            GsonProvider.gson.fromJson(value, FilterWrapperToken().type)

        override fun put(bundle: Bundle, key: String, value: FilterWrapper) {
            bundle.putParcelable(key, value)
        }
    }

    /**
     * Has the same shape as filterWrapperNavType, for the destination argument, which buildRoute
     * requires.
     */
    val destinationNavType = object : NavType<DashboardDestinationTypes>(false) {
        override fun get(bundle: Bundle, key: String): DashboardDestinationTypes? =
            bundle.get(key) as DashboardDestinationTypes?

        override val name: String
            get() = "destination"

        override fun parseValue(value: String): DashboardDestinationTypes =
            GsonProvider.gson.fromJson(value, DashboardDestinationTypesToken().type)

        override fun put(bundle: Bundle, key: String, value: DashboardDestinationTypes) {
            bundle.putParcelable(key, value)
        }
    }

    /**
     * Unlike the other two NavTypes, this stores its value with putSerializable, so ImageType has
     * to be Serializable for put to compile. get still recovers the value by casting what is
     * stored.
     */
    val itemRatioNavType = object : NavType<ImageType>(false) {
        override fun get(bundle: Bundle, key: String): ImageType? =
            bundle.get(key) as ImageType?

        override val name: String
            get() = "itemRatio"

        // ImageTypeToken supplies the target type for the JSON that buildRoute wrote for
        // itemRatio.
        override fun parseValue(value: String): ImageType =
            GsonProvider.gson.fromJson(value, ImageTypeToken().type)

        override fun put(bundle: Bundle, key: String, value: ImageType) {
            bundle.putSerializable(key, value)
        }
    }

    /**
     * Only destination and itemRatio lack defaults, so every call names at least those two, and
     * named arguments let callers skip the defaulted ones between them. For example,
     * buildRoute(destination = d, itemRatio = r, showSearchBox = true) ends with
     * showSearchBox=true, followed by the default showBottomBar and autoFocusSearch values.
     */
    fun buildRoute(
        displayName: String = FilterDefaults.FilterDefaultsHolder.emptyDisplayName,
        filterWrapper: FilterWrapper = FilterDefaults.FilterDefaultsHolder.defaultFilter,
        categoryId: String = FilterDefaults.FilterDefaultsHolder.emptyCategoryId,
        sectionId: String = FilterDefaults.FilterDefaultsHolder.emptySectionId,
        vendorId: String = FilterDefaults.FilterDefaultsHolder.emptyVendorId,
        displayBackButton: Boolean = FilterDefaults.FilterDefaultsHolder.defaultDisplayBackButton,
        destination: DashboardDestinationTypes,
        itemRatio: ImageType,
        showSearchBox: Boolean = FilterDefaults.FilterDefaultsHolder.defaultShowSearchBox,
        showBottomBar: Boolean = FilterDefaults.FilterDefaultsHolder.defaultShowBottomBar,
        autoFocusSearch: Boolean = FilterDefaults.FilterDefaultsHolder.defaultAutoFocusSearch
    ): String {
        val gson = GsonProvider.gson
        // Key order matches the placeholder order of the route pattern on
        // FilterDefaults.FilterDefaultsHolder. Booleans go in unencoded because true and false
        // contain no reserved characters.
        return "ProductsScreen?" +
            "displayName=${displayName.encodeUrlArgument()}," +
            "filterWrapper=${gson.toJson(filterWrapper).encodeUrlArgument()}," +
            "categoryId=${categoryId.encodeUrlArgument()}," +
            "sectionId=${sectionId.encodeUrlArgument()}," +
            "vendorId=${vendorId.encodeUrlArgument()}," +
            "displayBackButton=$displayBackButton," +
            "destination=${gson.toJson(destination).encodeUrlArgument()}," +
            "itemRatio=${gson.toJson(itemRatio).encodeUrlArgument()}," +
            "showSearchBox=$showSearchBox," +
            "showBottomBar=$showBottomBar," +
            "autoFocusSearch=$autoFocusSearch"
    }

    /** The holder of the defaults, whose route is the ProductsScreen route pattern. */
    val receiver: FilterDefaults.FilterDefaultsHolder get() = FilterDefaults.FilterDefaultsHolder

    // Has no effect.
    fun updateRoute(defaults: FilterDefaults.FilterDefaultsHolder) {
    }
}

/**
 * The ProductsScreen route pattern as the root graph registers it; deep-link handlers name it as
 * the route they open.
 */
val FilterDefaults.FilterDefaultsHolder.route: String
    get() = "ProductsScreen?displayName={displayName},filterWrapper={filterWrapper},categoryId={categoryId}," +
        "sectionId={sectionId},vendorId={vendorId},displayBackButton={displayBackButton},destination={destination}," +
        "itemRatio={itemRatio},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}"
