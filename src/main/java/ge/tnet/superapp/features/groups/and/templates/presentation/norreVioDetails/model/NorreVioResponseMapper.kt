/*
 * Converts NorreVio API responses into screen state models, one per response, in the same order.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model

import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.NorreVioResponse

fun List<NorreVioResponse>.toNorreVioStateModel() : List<NorreVioStateModel> {
    return map {
        // isPending is true whenever additionalData.pending is non-null, whatever its value; every
        // item starts unselected, and isChildContentCollapsed keeps its default of false.
        NorreVioStateModel(
            vehicle = VehicleStateModel(
                id = it.id,
                penaltyNumber = it.penaltyNumber,
                amount = it.amount,
                paymentType = it.paymentType,
                lastDiscountDescription = it.lastDiscountDescription,
                lastPayDate = it.lastPayDate,
                isPending = it.additionalData.pending != null,
                isSelected = false,
                mediaItems = it.mediaItems,
            ),
            penaltyInformations = it.data
        )
    }
}
