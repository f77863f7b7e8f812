/*
 * Sealed set of dashboard section actions. Each is a data class carrying the section, item,
 * filter, menu entry or destination it concerns. Every subclass passes a fixed string through the
 * protected constructor, which Action receives as the actionId.
 */
package dashboard.action

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DirectLinkSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.GridDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.grid.GridModel
import ge.tnet.superapp.features.home.api.models.menu.MenuModel
import ge.tnet.superapp.features.home.api.models.withProductsAndBanners.WithProductsAndBannersModel

/**
 * Subclasses hand their action id to Action through this constructor. Code outside the hierarchy
 * cannot construct the base type directly.
 */
sealed class DashboardSectionAction : Action {
    protected constructor(actionId: String) : super(actionId)

    /**
     * The toString overrides replace the data-class default, so logs show labels such as
     * MoreProductsScreenActions that do not match the class names.
     */
    data class MoreProductsAction(val section: DashboardSectionStateModel) : DashboardSectionAction("MoreProductsAction") {
        override fun toString(): String = "MoreProductsScreenActions(section=$section)"
    }
    /**
     * Passes the same id as MoreProductsAction and differs by also carrying a DashboardFilter.
     * Matching on the id alone therefore puts both cases together.
     */
    data class ProductFilterAction(val section: DashboardSectionStateModel, val filterModel: DashboardFilter) : DashboardSectionAction("MoreProductsAction") {
        override fun toString(): String = "ProductFilterScreenActions(section=$section, filterModel=$filterModel)"
    }
    data class AllInSectionAction(val section: DashboardSectionStateModel) : DashboardSectionAction("AllInSectionAction") {
        override fun toString(): String = "AllInSectionScreenActions(section=$section)"
    }
    data class AllInGridSectionAction(val section: GridDashboardSectionStateModel) : DashboardSectionAction("AllInGridSectionAction") {
        override fun toString(): String = "AllInGridSectionScreenActions(section=$section)"
    }
    data class AllPaymentAction(val destination: DashboardDestinationTypes) : DashboardSectionAction("AllPaymentAction") {
        override fun toString(): String = "AllPaymentScreenActions(destination=$destination)"
    }
    data class SelectMixedContentItem(val item: WithProductsAndBannersModel) : DashboardSectionAction(actionId = "SelectMixedContentSectionItem") {
        override fun toString(): String = "SelectMixedContentSectionItem(item=$item)"
    }
    data class MoreGridProductsAction(val item: GridModel, val section: GridDashboardSectionStateModel) : DashboardSectionAction("MoreGridProductsAction") {
        override fun toString(): String = "MoreGridProductsScreenActions(item=$item, section=$section)"
    }
    data class PaymentMethodAction(val paymentMethod: MenuModel) : DashboardSectionAction(actionId = "PaymentMethodAction") {
        override fun toString(): String = "PaymentMethodScreenActions(paymentMethod=$paymentMethod)"
    }
    /**
     * This is the only case without a toString override, so it prints in the default data-class
     * format.
     */
    data class DirectLinkSectionClicked(val section: DirectLinkSectionStateModel) : DashboardSectionAction(actionId = "DirectLinkSectionClicked")
}
