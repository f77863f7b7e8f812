/*
 * Flattens a detail's state into one raw value. Text fields give their string, switches and
 * checkboxes give 1 or 0, radio groups give the selected option's value, and info items give their
 * own value.
 */
package app.reservation.mappers

import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

fun ReservationDetailsValueStateModel.toStateValue(): Any {
    return when (this) {
        is ReservationDetailsValueStateModel.InputReservationDetail -> {
            // A null text becomes an empty string, so the returned `Any` is never null for input
            // fields.
            value ?: ""
        }

        is ReservationDetailsValueStateModel.SelectReservationDetail -> {
            value ?: ""
        }

        is ReservationDetailsValueStateModel.SwitchReservationDetail -> {
            // The boolean becomes an Int: true gives 1, false gives 0.
            if (this.value) 1 else 0
        }

        is ReservationDetailsValueStateModel.RadioReservationDetail -> {
            // `first` throws `NoSuchElementException` when no option is selected. When several are
            // selected, the earliest one in the list wins.
            values.first { it.isSelected }.value
        }

        is ReservationDetailsValueStateModel.CheckboxReservationDetail -> {
            if (this.value) 1 else 0
        }

        is ReservationDetailsValueStateModel.InfoReservationDetail -> {
            this.value
        }
    }
}
