/*
 * Converts the dashboard API's section payloads into the UI's state models. toStateModel first
 * builds the fields every section type shares (icon, additional info, badges, destination,
 * all-button flag and selected filter), then picks the state model by section type.
 * toAdditionalInfo, toThemeParameters and toImageModel convert the nested filter, colour and image
 * payloads for it and for its items. None of these functions keeps state, so they can be called in
 * any order.
 */
package app.dashboard.mapping

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardAdditionalInfo
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilterType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardPagination
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.features.home.api.models.dashboard.BannerDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardAdditionalInfoAPIModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardFilterTypeAPIEnum
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionApiModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionIconModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionItemBadgeModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionItemImageApiModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionTypes
import ge.tnet.superapp.features.home.api.models.dashboard.DirectLinkSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.GridDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.MenuDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.WithProductsAndBannersSectionStateModel
import ge.tnet.superapp.features.home.api.models.grid.GridModel
import ge.tnet.superapp.features.home.api.models.withProductsAndBanners.WithProductsAndBannersModel
import ge.tnet.superapp.features.home.common.models.banner.BannerModel

/**
 * Maps a dashboard section as the API sends it to the state model its section type is drawn with
 * (DashboardScreenComponent casts by section type). Banner, grid and with-products-and-banners
 * sections carry their items and are enriched; menu and product sections are not enriched until
 * their menu items or products are fetched for them. Items without an image or link are dropped
 * where the state model needs one.
 */
fun DashboardSectionApiModel.toStateModel(): IDashboardSectionStateModel {
    // The icon exists only when the API icon has a url. Its size is kept only when the size has a
    // type, and a missing width or height becomes 0. For example, an icon with a url but a size
    // without a type maps to an icon whose size is null.
    val icon = icon?.url?.let { url ->
        DashboardSectionIconModel(
            url = url,
            size = icon.size?.let { size ->
                size.type?.let { ImageSizeModel(it, size.width ?: 0, size.height ?: 0) }
            },
            backgroundColors = icon.backgroundColors.toThemeParameters(),
        )
    }
    // additionalInfo is read without a null check, so every section must carry it; its filters
    // also feed selectedFilter below.
    val info = additionalInfo.toAdditionalInfo()
    // A missing badge list stays null rather than becoming empty. Each badge's colour lists are
    // converted only when present.
    val badges = badges?.map { badge ->
        DashboardSectionItemBadgeModel(
            id = badge.id,
            displayName = badge.displayName,
            textColors = badge.textColors?.toThemeParameters(),
            backgroundColors = badge.backgroundColors?.toThemeParameters(),
        )
    }
    val destination = destination.toDashboardDestinationTypes()
    // A section that omits hasAllButton is drawn without the "all" button.
    val hasAllButton = hasAllButton ?: false
    // A null item list becomes empty, so the item-carrying branches below map it without null
    // checks and yield an empty list.
    val items = items.orEmpty()
    // The title of the first checked filter, or null when none is checked. For example, filters [A
    // unchecked, B checked, C checked] give "B".
    val selectedFilter = info.filters.firstOrNull { it.checked }?.title
    // The when is used as a value, so it must cover every section type; a new type fails to
    // compile until it gets a branch here.
    return when (sectionType) {
        // Menu and menu-grid sections share one model. They start with no menu items and enriched
        // set to false, so they stay empty until their menu items are fetched.
        DashboardSectionTypes.MENU, DashboardSectionTypes.MENU_GRID -> MenuDashboardSectionStateModel(
            id, sectionType, contentType, icon, itemRatio, hasAllButton, destination, displayName,
            description, info, selectedFilter, enriched = false, badges = badges, menuItems = emptyList(),
        )

        // Product, daily-trendies and double-slider sections share one model. It starts with no
        // products and enriched set to false.
        DashboardSectionTypes.PRODUCTS, DashboardSectionTypes.DAILY_TRENDIES, DashboardSectionTypes.WITH_DOUBLE_SLIDER ->
            DashboardSectionStateModel(
                id, sectionType, contentType, icon, itemRatio, hasAllButton, destination, displayName,
                description, info, selectedFilter, enriched = false, badges = badges, products = emptyList(),
            )

        // Each banner needs both a link and an image. An item missing either is dropped, so the
        // banner count can be lower than the item count.
        DashboardSectionTypes.HORIZONTAL_BANNERS -> BannerDashboardSectionStateModel(
            id, sectionType, contentType, icon, itemRatio, hasAllButton, destination, displayName,
            description, info, selectedFilter, badges = badges,
            banners = items.mapNotNull { item ->
                val link = item.link ?: return@mapNotNull null
                // toImageModel returns null for an image without a url, so such an item is dropped
                // as well.
                val image = item.image?.toImageModel() ?: return@mapNotNull null
                BannerModel(
                    id = item.id.orEmpty(),
                    title = item.title.orEmpty(),
                    link = link,
                    backgroundColor = item.backgroundColor.orEmpty(),
                    image = image,
                )
            },
        )

        // The grid image is item.image, or else the first of item.images. Items with neither, or
        // whose chosen image has no url, are dropped. A missing destination becomes an empty name.
        DashboardSectionTypes.WITH_CHILD_SECTIONS -> GridDashboardSectionStateModel(
            id, sectionType, contentType, icon, itemRatio, hasAllButton, destination, displayName,
            description, info, selectedFilter, badges = badges,
            gridItems = items.mapNotNull { item ->
                val image = (item.image ?: item.images?.firstOrNull())?.toImageModel() ?: return@mapNotNull null
                GridModel(
                    id = item.id.orEmpty(),
                    title = item.title.orEmpty(),
                    description = item.description,
                    destination = item.destination?.name.orEmpty(),
                    textColors = item.textColors.orEmpty().toThemeParameters(),
                    backgroundColors = item.backgroundColors.orEmpty().toThemeParameters(),
                    image = image,
                )
            },
        )

        // No item is dropped here. Link and image may both stay null, so this section keeps
        // exactly as many entries as the API sent.
        DashboardSectionTypes.WITH_PRODUCTS_AND_BANNERS -> WithProductsAndBannersSectionStateModel(
            id, sectionType, contentType, icon, itemRatio, hasAllButton, destination, displayName,
            description, info, selectedFilter, badges = badges,
            items = items.map { item ->
                WithProductsAndBannersModel(
                    id = item.id.orEmpty(),
                    link = item.link,
                    image = (item.image ?: item.images?.firstOrNull())?.toImageModel(),
                )
            },
        )

        // Direct-link sections carry no items; the item list is ignored.
        DashboardSectionTypes.DIRECT_LINK -> DirectLinkSectionStateModel(
            id, sectionType, contentType, icon, itemRatio, hasAllButton, destination, displayName,
            description, info, selectedFilter, badges = badges,
        )
    }
}

/**
 * Maps every filter one to one, keeps only the pagination-bullets flag and passes the vendors
 * through unchanged.
 */
fun DashboardAdditionalInfoAPIModel.toAdditionalInfo(): DashboardAdditionalInfo = DashboardAdditionalInfo(
    filters = filters.map { filter ->
        DashboardFilter(
            id = filter.id,
            title = filter.title,
            type = when (filter.type) {
                // The API filter type has one value, and the when must cover it. A new API filter
                // type fails to compile until it is mapped here.
                DashboardFilterTypeAPIEnum.CATEGORY -> DashboardFilterType.CATEGORY
            },
            checked = filter.checked,
        )
    },
    pagination = DashboardPagination(hasPaginationBullets = pagination.has_pagination_bullets),
    vendors = vendors,
)

/**
 * Entries without a value are dropped; a missing type is kept as a null type. For example, [DARK
 * "#000", LIGHT null] gives one entry, DARK "#000".
 */
fun List<ThemeAPIModel>.toThemeParameters(): List<ItemThemeParameterModel> = mapNotNull { theme ->
    val value = theme.value ?: return@mapNotNull null
    ItemThemeParameterModel(
        type = when (theme.type) {
            null -> null
            ThemeAPIType.DARK -> ItemThemeType.DARK
            ThemeAPIType.LIGHT -> ItemThemeType.LIGHT
        },
        value = value,
    )
}

/** An image without a url maps to null; a missing size is taken as a square of unknown size. */
fun DashboardSectionItemImageApiModel.toImageModel(): ImageModel? {
    // With no url there is nothing to load, so the whole image becomes null and callers drop or
    // blank the item.
    val url = url ?: return null
    return ImageModel(
        id = id,
        url = url,
        size = ImageSizeModel(size?.type ?: ImageType.SQUARE, size?.width ?: 0, size?.height ?: 0),
        galleryType = galleryType,
    )
}
