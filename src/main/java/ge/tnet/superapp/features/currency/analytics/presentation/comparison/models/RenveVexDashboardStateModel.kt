/*
 * Groups dashboard sections, each wrapping a list of items and tagged with a DashboardItemsType,
 * so a `when` over the sealed base has exactly four cases.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

/**
 * The type is passed in rather than fixed per subclass, so nothing here ties a subclass to any
 * particular DashboardItemsType value.
 */
internal sealed class RenveVexDashboardStateModel(
    open val type: DashboardItemsType
) {
    internal data class DashboardUpdatedAtStateModel(
        override val type: DashboardItemsType,
        val items: List<DashboardUpdatedAtItemStateModel>
    ) : RenveVexDashboardStateModel(
        type = type
    )

    internal data class DashboardMainCompaniesStateModel(
        override val type: DashboardItemsType,
        val items: List<DashboardTalsaRenStateModel>
    ) : RenveVexDashboardStateModel(
        type = type
    )

    internal data class DashboardCompaniesStateModel(
        override val type: DashboardItemsType,
        val items: List<DashboardCompanyStateModel>
    ) : RenveVexDashboardStateModel(
        type = type
    )

    internal data class DashboardCurrenciesStateModel(
        override val type: DashboardItemsType,
        val items: List<DashboardCurrencyStateModel>
    ) : RenveVexDashboardStateModel(
        type = type
    )
}
