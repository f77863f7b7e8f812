/*
 * Turns the analytics API response into screen state, and then updates that state when the user
 * picks a trend or a notification changes. toScreenState builds the category filters, banner,
 * notification and per-trend item lists, with the first trend as the initial selection.
 * selectTrend later takes its items and flags from the stored trends, and can switch items to
 * their self-service prices. applyNotification writes a new flag into both the notification model
 * and the matching trend. toUiItem produces the component model that the list renders. Badge and
 * theme mapping runs through private helpers.
 */
package petrol.analytics.mapper

import badge.BadgeComponentConfiguration
import app.banner2.BannerLinkTarget as BannerTarget
import banner.RemovableBannerComponentStateModel
import filters.CategoryFilter as CategoryFilterStateModel
import ge.tnet.superapp.core.api.model.link.LinkAPIType
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIType
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.features.petrol.analytics.api.models.analytics.PetrolAnalyticsAPIModel
import ge.tnet.superapp.features.petrol.analytics.api.models.analytics.PetrolAnalyticsItemAPIModel
import ge.tnet.superapp.features.petrol.analytics.api.models.analytics.PetrolBadgeAPIModel
import petrol.item.PetrolItemComponentStateModel
import petrol.state.LoadStatus
import petrol.state.NotificationStateModel
import petrol.state.PetrolAnalyticsScreenState
import petrol.state.PetrolAnalyticsStateModel
import petrol.state.PetrolBadgeStateModel
import petrol.state.PetrolItemStateModel
import petrol.state.SelfServiceStateModel
import petrol.state.TrendsStateModel

/**
 * Needs at least one trend, because trends.first() throws NoSuchElementException on an empty list.
 * The first trend supplies the initial filter selection, the notification and petrolItems.
 */
internal fun PetrolAnalyticsAPIModel.toScreenState(
    bannerId: String,
    petrolNotification: Boolean,
): PetrolAnalyticsStateModel {
    // Only the first filter is selected, and every filter except the first shows a separator. For
    // three trends, isSelected is true, false, false and showSeparator is false, true, true.
    return PetrolAnalyticsStateModel(
        categoryFilters = trends.mapIndexed { index, trends ->
            CategoryFilterStateModel(
                isSelected = index == 0,
                showSeparator = index != 0,
                title = trends.title,
                key = trends.key,
                showNotificationBell = false,
            )
        },
        banner = banner?.let {
            // displayBanner is false only when the passed bannerId equals this banner's id.
            RemovableBannerComponentStateModel(
                id = it.id,
                displayBanner = bannerId != it.id,
                imageUrl = it.image.url,
                displayPlaceholder = false,
                placeholderColor = it.backgroundColor,
                linkUrl = it.link.url,
                target = when (it.link.target) {
                    // This when has no else branch, so any new LinkAPIType value needs its own
                    // branch here.
                    LinkAPIType.BLANK -> BannerTarget.BLANK
                    LinkAPIType.DEEP -> BannerTarget.DEEP
                    LinkAPIType.DYNAMIC -> BannerTarget.DYNAMIC
                },
            )
        },
        notification = NotificationStateModel(
            petrolKey = this.trends.first().key,
            notificationState = if (petrolNotification) {
                // The first trend's flag is used only when petrolNotification is true; otherwise
                // the flag is false.
                this.trends.first().notificationState
            } else {
                false
            },
        ),
        petrolItems = this.trends.first().items.map { it.toItem() },
        trends = this.trends.map { trends ->
            TrendsStateModel(
                title = trends.title,
                key = trends.key,
                notificationState = trends.notificationState,
                items = trends.items.map { it.toItem() },
            )
        },
        lastUpdateDate = this.lastUpdateDate,
    )
}

/**
 * A SelfServiceStateModel is always created, even when the API has no self-service data; in that
 * case every field is null. Callers therefore test selfService.value rather than selfService
 * itself.
 */
private fun PetrolAnalyticsItemAPIModel.toItem(): PetrolItemStateModel {
    return PetrolItemStateModel(
        itemId = id,
        title = name,
        imageUrl = icon,
        price = value,
        badge = this.badge?.toBadge(),
        isBestPrice = this.isBestPrice,
        selfService = SelfServiceStateModel(
            id = selfService?.id,
            value = selfService?.value,
            badge = selfService?.badge?.toBadge(),
        ),
        displayPlaceholder = false,
    )
}

/**
 * The top-level notification takes petrolKey and the new flag. Only the trend whose key equals
 * petrolKey gets the flag, and the other trends keep their own. If no trend matches, the trends
 * stay unchanged but the notification is still replaced. loadStatus becomes the screen's
 * notificationState.
 */
internal fun PetrolAnalyticsScreenState.applyNotification(
    loadStatus: LoadStatus,
    newNotificationState: NotificationStateModel,
    petrolKey: String
): PetrolAnalyticsScreenState {
    return this.copy(
        data = this.data.copy(
            notification = NotificationStateModel(
                petrolKey = petrolKey,
                notificationState = newNotificationState.notificationState,
            ),
            trends = this.data.trends.map {
                it.copy(
                    notificationState = if (petrolKey == it.key) {
                        newNotificationState.notificationState
                    } else {
                        it.notificationState
                    }
                )
            },
        ),
        notificationState = loadStatus,
    )
}

internal fun PetrolAnalyticsScreenState.selectTrend(
    key: String,
    hasNotificationAccess: Boolean,
): PetrolAnalyticsScreenState {
    // Throws NoSuchElementException if no stored trend has this key.
    val selectedTrends = this.data.trends.first { it.key == key }
    // In self-service mode only items with a self-service price are shown, priced and sorted by it
    val items = if (this.selfServiceIsChecked) {
        // Example: A (price 3.10, self 2.95), B (self null) and C (price 3.20, self 2.90) become C
        // at 2.90, then A at 2.95; B is dropped.
        selectedTrends.items
            .filter { it.selfService?.value != null }
            .map { it.applySelfServiceValue() }
            .sortedWith(ItemValueComparator())
    } else {
        // Without self-service, the trend's items keep their stored order and prices.
        selectedTrends.items
    }
    return copy(
        data = this.data.copy(
            petrolItems = items,
            categoryFilters = this.data.categoryFilters
                .map {
                    // Filters are rebuilt from the key: the chosen one is selected and has no
                    // separator, while all others show one. The bell is reset to false.
                    CategoryFilterStateModel(
                        isSelected = it.key == key,
                        showSeparator = it.key != key,
                        title = it.title,
                        key = it.key,
                        showNotificationBell = false,
                    )
                },
            notification = NotificationStateModel(
                petrolKey = selectedTrends.key,
                notificationState = if (hasNotificationAccess) {
                    // The trend's notification flag is carried over only when hasNotificationAccess
                    // is true; otherwise it is false.
                    selectedTrends.notificationState
                } else {
                    false
                },
            )
        ),
        petrolKey = key,
    )
}

/**
 * The expression reduces to isSelectionMode || petrolNotificationFlag. For example, a flag of true
 * outside selection mode still shows the back button.
 */
internal fun PetrolAnalyticsScreenState.withNotificationFlag(
    petrolNotificationFlag: Boolean,
): PetrolAnalyticsScreenState {
    return this.copy(
        showBackButton = isSelectionMode || (petrolNotificationFlag && !isSelectionMode)
    )
}

/**
 * showTitle is always true. Null color lists stay null, and each entry of a non-null list is
 * converted by toThemeParameter.
 */
private fun PetrolBadgeAPIModel.toBadge(): PetrolBadgeStateModel {
    return PetrolBadgeStateModel(
        title = this.displayName,
        imageUrl = this.icon?.url,
        backgroundColor = this.backgroundColors?.map { backgroundColor ->
            backgroundColor.toThemeParameter()
        },
        textColor = this.textColors?.map { textColors ->
            textColors.toThemeParameter()
        },
        showTitle = true,
    )
}

/**
 * A null theme or a null type maps to LIGHT, and a missing value becomes an empty string.
 */
private fun ThemeAPIModel?.toThemeParameter(): ItemThemeParameterModel {
    return ItemThemeParameterModel(
        type = when (this?.type) {
            ThemeAPIType.LIGHT -> ItemThemeType.LIGHT
            ThemeAPIType.DARK -> ItemThemeType.DARK
            null -> ItemThemeType.LIGHT
        },
        value = this?.value ?: ""
    )
}

/**
 * The self-service price is passed next to the regular price. Badge state is copied field by field
 * into BadgeComponentConfiguration.
 */
fun PetrolItemStateModel.toUiItem(): PetrolItemComponentStateModel {
    return PetrolItemComponentStateModel(
        itemId = this.itemId,
        title = this.title,
        imageUrl = this.imageUrl,
        price = this.price,
        badge = badge?.let {
            BadgeComponentConfiguration(
                title = it.title,
                imageUrl = it.imageUrl,
                backgroundColors = it.backgroundColor,
                textColors = it.textColor,
                showTitle = it.showTitle,
            )
        },
        isBestPrice = this.isBestPrice,
        selfServicePrice = selfService?.value,
        displayPlaceholder = this.displayPlaceholder,
    )
}

/**
 * The price falls back to the regular price when there is no self-service value. The badge is
 * always replaced by the self-service badge, so it becomes null when that badge is absent.
 * isBestPrice follows only whether a self-service badge exists. For example, price 3.10 with self
 * 2.95 and no self badge gives 2.95, no badge and isBestPrice false.
 */
internal fun PetrolItemStateModel.applySelfServiceValue(): PetrolItemStateModel {
    val badge = this.selfService?.badge
    return this.copy(
        price = this.selfService?.value ?: this.price,
        badge = badge,
        isBestPrice = badge != null,
    )
}
