/*
 * Builds one SearchItemStateModel per API item. Most fields are copied as they are, and four are
 * derived: showDebt, the badge, the edit model and the category card. Each item type gets its own
 * derived parts. A GROUP gets only editGroupState, a CATEGORY or COMPANY gets only categoryItem,
 * and any other type gets neither. itemState repeats the type, title, image, additional data, debt
 * and abonent code for the templates and groups content.
 */
package searchmapping

import app.category.CardType
import app.category.CategoryItemConfiguration
import app.dashboard.mapping.toThemeParameters
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionItemBadgeModel
import ge.tnet.superapp.features.payments.models.merchants.response.search.SearchItemModel
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemStateModel
import templates2.TemplatesAndGroupsContentStateModel

/**
 * Maps a payments search or dashboard item from the API into the row the payments screens show.
 * A group also carries the model its edit screen opens with (the reverse of toSearchItemModel),
 * and a category or company the card the merchants list draws.
 */
object SearchItemMapper {

    /**
     * showDebt is true only when debt and its isDebt are both present and true. The badge's color
     * sets go through toThemeParameters, and a missing set stays null.
     */
    fun map(item: SearchItemModel): SearchItemStateModel = SearchItemStateModel(
        id = item.id,
        type = item.type,
        title = item.title,
        isTemplateable = item.isTemplateable,
        image = item.image,
        additionalData = item.additionalData,
        debt = item.debt,
        showDebt = item.debt?.isDebt ?: false,
        isVehicle = item.isVehicle,
        description = item.description,
        abonentCode = item.abonentCode,
        group = item.group,
        badge = item.badge?.let { badge ->
            DashboardSectionItemBadgeModel(
                id = badge.id,
                displayName = badge.displayName,
                textColors = badge.textColors?.toThemeParameters(),
                backgroundColors = badge.backgroundColors?.toThemeParameters(),
            )
        },
        itemState = TemplatesAndGroupsContentStateModel(
            item.type, item.title, item.image, item.additionalData, item.debt, item.abonentCode,
        ),
        editGroupState = if (item.type == GroupsType.GROUP) {
            // Without additionalData, hasCustomCover and backgroundColor stay null. Without a
            // debt, isDebt is false and displayText and debt become empty strings.
            EditGroupModel(
                id = item.id,
                type = GroupsType.GROUP,
                title = item.title,
                hasCustomCover = item.additionalData?.hasCustomCover,
                backgroundColor = item.additionalData?.backgroundColor,
                image = item.image,
                isDebt = item.debt?.isDebt ?: false,
                displayText = item.debt?.displayText.orEmpty(),
                debt = item.debt?.debt.orEmpty(),
            )
        } else null,
        categoryItem = when (item.type) {
            // CATEGORY maps to CardType.CATEGORY and COMPANY to CardType.COMPANY. Here a null
            // isVehicle or isTemplateable becomes false, while the row itself keeps the values as
            // given.
            GroupsType.CATEGORY, GroupsType.COMPANY -> CategoryItemConfiguration(
                id = item.id,
                type = if (item.type == GroupsType.CATEGORY) CardType.CATEGORY else CardType.COMPANY,
                imageUrl = item.image?.url,
                title = item.title,
                description = item.description,
                isVehicle = item.isVehicle ?: false,
                isTemplateable = item.isTemplateable ?: false,
            )
            else -> null
        },
    )
}
