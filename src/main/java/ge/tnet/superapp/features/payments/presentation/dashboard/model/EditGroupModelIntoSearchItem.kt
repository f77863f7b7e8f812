/*
 * Converts an EditGroupModel into the SearchItemModel shape used by the dashboard lists. It copies
 * the id, type, title, image, cover and debt fields, and fills the rest with false or null.
 */
package ge.tnet.superapp.features.payments.presentation.dashboard.model

import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.features.payments.models.merchants.response.search.SearchItemModel
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsAdditionalDataModel

fun EditGroupModel.toSearchItemModel(): SearchItemModel {
    // The arguments are positional, so their order must match the SearchItemModel,
    // PaymentsAdditionalDataModel and DebtModel constructors exactly.
    return SearchItemModel(
        id,
        type,
        title,
        false,
        image,
        PaymentsAdditionalDataModel(
            hasCustomCover,
            backgroundColor,
            null,
            null
        ),
        DebtModel(
            isDebt,
            displayText,
            debt
        ),
        false,
        null,
        null,
        null,
        null
    )
}
