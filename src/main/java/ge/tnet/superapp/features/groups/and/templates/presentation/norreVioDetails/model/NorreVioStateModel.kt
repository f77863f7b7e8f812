/*
 * Pairs one vehicle's display state with the penalty information entries shown under it.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model

import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.PenaltyInformationModel

data class NorreVioStateModel(
    val vehicle: VehicleStateModel,
    val penaltyInformations: List<PenaltyInformationModel>,
)
