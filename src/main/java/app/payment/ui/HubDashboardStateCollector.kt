/*
 * Converts the hub screen configuration into UI HubItem models and writes them into
 * HubDashboardState.items in a single assignment. For each item and each sub-item,
 * findParameterValue picks the colour for the current darkTheme flag, and parseColor turns it into
 * a Color, falling back to transparent. Each resolved badge colour is wrapped in a one-entry
 * ItemThemeParameterModel list. Link targets are translated from the presentation enum to
 * HubNavigationTarget. Every item and sub-item gets the same placeholder flag.
 */
package app.payment.ui

import androidx.compose.ui.graphics.Color
import app.hub.HubNavigationLink
import app.hub.HubNavigationTarget
import app.hub.HubSectionSubItem
import app.hub.mapping.findParameterValue
import app.hub.state.HubDashboardScreenState
import app.ui.extensions.parseColor
import badge.BadgeComponentConfiguration
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.features.hub.presentation.models.HubNavigationLinkStateEnum
import hub.HubItem

/**
 * This is a plain function, not a composable, so items change only when it is called again with a
 * new hubConfig or darkTheme.
 */
fun HubDashboardStateCollector(
    state: HubDashboardState,
    hubConfig: HubDashboardScreenState,
    darkTheme: Boolean,
) {
    val baseHubItems = hubConfig.hubItems
    val placeholders = hubConfig.displaySectionPlaceHolders
    // Writing a new list into the snapshot state lets readers of items recompose. Hub items keep
    // the order they have in hubConfig.
    state.items.value = baseHubItems.map { item ->
        val baseIconColor = item.icon.backgroundColors.findParameterValue(darkTheme)
        // These are null when the item has no badge or no colour matches. A null colour becomes a
        // null colour list below, not an empty one.
        val baseBadgeColor = item.badge?.backgroundColors?.findParameterValue(darkTheme)
        val baseBadgeTextColor = item.badge?.textColors?.findParameterValue(darkTheme)

        // The item's badge configuration is built even when item.badge is null. It then has a null
        // title, null image and null colour lists, with showTitle still true.
        HubItem(
            id = item.id,
            title = item.displayName,
            description = item.description,
            imageUrl = item.icon.url,
            imageBackgroundColor = baseIconColor?.parseColor() ?: Color.Transparent,
            badge = BadgeComponentConfiguration(
                title = item.badge?.displayName,
                imageUrl = item.badge?.icon,
                backgroundColors =
                    if (baseBadgeColor != null) listOf(ItemThemeParameterModel(null, baseBadgeColor)) else null,
                textColors =
                    if (baseBadgeTextColor != null) listOf(ItemThemeParameterModel(null, baseBadgeTextColor)) else null,
                showTitle = true
            ),
            subItems = ArrayList(item.items.map { subItem ->
                val subItemIconColor = subItem.iconColors.findParameterValue(darkTheme)
                // Each sub-item colour falls back to Color.Transparent on its own, so a partly configured
                // sub-item still renders with defaults for the rest.
                val subItemBackgroundColor = subItem.backgroundColors.findParameterValue(darkTheme)
                val subItemTextColor = subItem.textColors.findParameterValue(darkTheme)

                // These are resolved before knowing whether the badge is used. They only take
                // effect when subItem.badge is non-null.
                val subItemBadgeBackground = subItem.badge?.backgroundColors?.findParameterValue(darkTheme)
                val subItemBadgeTextColor = subItem.badge?.textColors?.findParameterValue(darkTheme)

                HubSectionSubItem(
                    id = subItem.id,
                    title = subItem.title,
                    iconColor = subItemIconColor?.parseColor() ?: Color.Transparent,
                    backgroundColor = subItemBackgroundColor?.parseColor() ?: Color.Transparent,
                    textColor = subItemTextColor?.parseColor() ?: Color.Transparent,
                    badge = subItem.badge?.let {
                        // Built only for sub-items that have a badge; otherwise the sub-item's
                        // badge stays null.
                        BadgeComponentConfiguration(
                            title = it.displayName,
                            imageUrl = it.icon,
                            backgroundColors =
                                if (subItemBadgeBackground != null) listOf(ItemThemeParameterModel(null, subItemBadgeBackground)) else null,
                            textColors =
                                if (subItemBadgeTextColor != null) listOf(ItemThemeParameterModel(null, subItemBadgeTextColor)) else null,
                            showTitle = true
                        )
                    },
                    link = subItem.link?.let {
                        // A null source link leaves the sub-item without a link. The when below
                        // has no else branch, so adding an enum constant breaks compilation until
                        // it is mapped here.
                        HubNavigationLink(
                            target = when (it.target) {
                                HubNavigationLinkStateEnum.DEEP -> HubNavigationTarget.DEEP
                                HubNavigationLinkStateEnum.BLANK -> HubNavigationTarget.BLANK
                                HubNavigationLinkStateEnum.DYNAMIC -> HubNavigationTarget.DYNAMIC
                            },
                            link = it.link
                        )
                    },
                    displayPlaceholder = placeholders
                )
            }),
            displayPlaceholder = placeholders
        )
    }
}
