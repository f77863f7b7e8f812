/*
 * Translates a dashboard destination type received from the API into the navigation layer's
 * destination type, one constant to one constant.
 */
package app.dashboard.mapping

import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardDestinationTypesAPIEnum

fun DashboardDestinationTypesAPIEnum.toDashboardDestinationTypes(): DashboardDestinationTypes =
  when (this) {
    DashboardDestinationTypesAPIEnum.DASHBOARD -> DashboardDestinationTypes.DASHBOARD
    // This is the only pair whose names differ: the API's product listing opens the product
    // categories destination.
    DashboardDestinationTypesAPIEnum.PRODUCT_LISTING -> DashboardDestinationTypes.PRODUCT_CATEGORIES
    DashboardDestinationTypesAPIEnum.GAS_TRENDS -> DashboardDestinationTypes.GAS_TRENDS
    DashboardDestinationTypesAPIEnum.PUBLIC_SERVICES -> DashboardDestinationTypes.PUBLIC_SERVICES
    DashboardDestinationTypesAPIEnum.CURRENCY -> DashboardDestinationTypes.CURRENCY
    DashboardDestinationTypesAPIEnum.RAILWAY -> DashboardDestinationTypes.RAILWAY
  }
