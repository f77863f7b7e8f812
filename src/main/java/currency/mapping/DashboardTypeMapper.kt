/*
 * Translates an API dashboard type into the presentation dashboard type, one constant each. The
 * object's invoke operator lets DashboardTypeMapper(type) be called like a function.
 */
package currency.mapping

import ge.tnet.superapp.features.currency.analytics.api.models.compare.DashboardResponseAPIType
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.DashboardItemsType

/**
 * No else branch, so adding an API constant forces a matching case here.
 */
internal fun DashboardResponseAPIType.toDashboardItemsType(): DashboardItemsType = when (this) {
    DashboardResponseAPIType.DASHBOARD_CURRENCIES -> DashboardItemsType.DASHBOARD_CURRENCIES
    DashboardResponseAPIType.NATIONAL_BANK -> DashboardItemsType.NATIONAL_BANK
    DashboardResponseAPIType.DASHBOARD_COMPANIES -> DashboardItemsType.DASHBOARD_COMPANIES
    DashboardResponseAPIType.UPDATED_AT -> DashboardItemsType.UPDATED_AT
}

internal object DashboardTypeMapper {
    operator fun invoke(type: DashboardResponseAPIType): DashboardItemsType = type.toDashboardItemsType()
}
