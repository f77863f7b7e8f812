/*
 * Builds the dashboard screen state from the list of API sections by picking sections out by their
 * type.
 */
package ge.tnet.superapp.features.payments.presentation.dashboard.model

import ge.tnet.superapp.features.payments.models.paymentsDashboard.DashboardSectionType
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsDashboardResponse

/**
 * first throws NoSuchElementException if either section type is missing; with duplicates only the
 * earliest match is used.
 */
fun List<PaymentsDashboardResponse>.toUiModel(): PaymentsDashboardStateModel {
    return PaymentsDashboardStateModel(
        totalDebt = first { it.type == DashboardSectionType.GROUPS_AND_TEMPLATES }.additionalData?.debt,
        groups = first { it.type == DashboardSectionType.GROUPS_AND_TEMPLATES }.items,
        categories = first { it.type == DashboardSectionType.CATEGORIES }.items
    )
}
