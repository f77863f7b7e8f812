/*
 * Loads reservation detail groups for the view model's service and turns the response into screen
 * state. It first marks the state as loading, calls the repository on the source's io dispatcher,
 * and then does one of two things: it replaces the whole state with the mapped detail groups, or
 * it keeps the existing state with an error and an emptied list. Each API value is converted field
 * by field into the matching state-model subtype, with type, subtype and data key translated by
 * the mapper extensions. Callers choose which data key triggered the request, which may be null,
 * and whether the current form values are sent with it.
 */
package app.reservation.details

import app.reservation.mappers.toDataKeyType
import app.reservation.mappers.toSubType
import app.reservation.mappers.toValueType
import app.reservation2.toValueMap
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.api.models.ReservationDetailsValueAPIModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.RadioGroupValueStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailPopupStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.vm.ReservationDetailsScreenViewModel
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import reservationdetails.ReservationDetailsScreenState

/**
 * dataKeyType is forwarded unchanged to the repository, and includeParams decides whether the map
 * built from the current state is sent or an empty map is sent in its place.
 */
suspend fun ReservationDetailsScreenViewModel.getReservationDetailsCoroutine(
    dataKeyType: ReservationDetailsValueDataKeyType?,
    includeParams: Boolean,
) {
    // Loading is set before the request so the state reflects it while the call suspends; the
    // value returned by updateAndGet is ignored, so this acts only as an atomic update of the
    // state flow.
    state.updateAndGet { it.copy(uiState = UiState.Loading) }
    // The repository call runs on the io dispatcher, and withContext hands its result back to the
    // caller's context before onSuccess or onFailure run.
    withContext(reservationSource.io) {
        // state.value is read here, after the loading update, so the values map reflects whatever
        // the state holds at the moment the request is made.
        queueReservationRepository.getReservationDetails(
            serviceId.serviceId,
            dataKeyType,
            // The current values are only sent along when requested.
            state.value.toValueMap().takeIf { includeParams } ?: emptyMap(),
        )
    }.onSuccess { response ->
        state.updateAndGet {
            // A new state is built instead of copied, so the previous value is ignored and any
            // constructor parameter not passed here takes its default. Groups and their values
            // keep the response order; for example, a response of two groups with three values
            // each yields two state models with three values each. The when is an expression with
            // no else branch, so every API value subtype needs a branch here. Input and Select
            // details always start with null in their last slot, and subtype stays null when the
            // API omits it.
            ReservationDetailsScreenState(
                uiState = UiState.OK,
                reservationDetails = response.map { model ->
                    ReservationDetailsStateModel(
                        id = model.id,
                        title = model.title,
                        values = model.values.map { value ->
                            when (value) {
                                is ReservationDetailsValueAPIModel.InputReservationDetailAPIModel -> ReservationDetailsValueStateModel.InputReservationDetail(
                                    value.type.toValueType(),
                                    value.subtype?.toSubType(),
                                    value.dataKey.toDataKeyType(),
                                    value.label,
                                    value.disabled,
                                    value.value,
                                    null,
                                )

                                is ReservationDetailsValueAPIModel.RadioReservationDetailAPIModel -> ReservationDetailsValueStateModel.RadioReservationDetail(
                                    value.type.toValueType(),
                                    value.subtype?.toSubType(),
                                    value.dataKey.toDataKeyType(),
                                    value.label,
                                    value.disabled,
                                    value.values.map { radioValue ->
                                        RadioGroupValueStateModel(
                                            radioValue.id,
                                            radioValue.value,
                                            radioValue.label,
                                            radioValue.isSelected,
                                        )
                                    },
                                    value.requestOnChange,
                                )

                                is ReservationDetailsValueAPIModel.SelectReservationDetailAPIModel -> ReservationDetailsValueStateModel.SelectReservationDetail(
                                    value.type.toValueType(),
                                    value.subtype?.toSubType(),
                                    value.dataKey.toDataKeyType(),
                                    value.label,
                                    value.disabled,
                                    value.value,
                                    value.valueId,
                                    value.requestOnChange,
                                    null,
                                )

                                is ReservationDetailsValueAPIModel.CheckboxReservationDetailAPIModel -> ReservationDetailsValueStateModel.CheckboxReservationDetail(
                                    type = value.type.toValueType(),
                                    subtype = value.subtype?.toSubType(),
                                    dataKey = value.dataKey.toDataKeyType(),
                                    value = value.value,
                                    label = value.label,
                                    disabled = value.disabled,
                                    requestOnChange = value.requestOnChange,
                                    popup = value.popup?.let { popup ->
                                        ReservationDetailPopupStateModel(
                                            title = popup.title,
                                            content = popup.content,
                                        )
                                    },
                                )

                                is ReservationDetailsValueAPIModel.SwitchReservationDetailAPIModel -> ReservationDetailsValueStateModel.SwitchReservationDetail(
                                    value.type.toValueType(),
                                    value.subtype?.toSubType(),
                                    value.dataKey.toDataKeyType(),
                                    value.label,
                                    value.disabled,
                                    value.value,
                                    value.requestOnChange,
                                )

                                is ReservationDetailsValueAPIModel.InfoReservationDetailAPIModel -> ReservationDetailsValueStateModel.InfoReservationDetail(
                                    value.type.toValueType(),
                                    value.subtype?.toSubType(),
                                    value.dataKey.toDataKeyType(),
                                    value.label,
                                    value.disabled,
                                    value.value,
                                )
                            }
                        },
                    )
                },
                showPlaceholders = false,
            )
        }
    }.onFailure { error ->
        state.updateAndGet {
            // On failure the previous state is copied and the error is stored, and the list is
            // emptied so no earlier groups remain next to the error. Placeholders are switched off
            // as on success.
            it.copy(
                uiState = UiState.Error(error),
                reservationDetails = emptyList(),
                showPlaceholders = false,
            )
        }
    }
}
