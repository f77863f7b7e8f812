/*
 * Models each reservation detail field as an immutable state object, with one subtype per kind of
 * control: text input, switch, select, checkbox, read-only info and radio group. The base class
 * holds what every field shares: its type, optional subtype, data key, optional label and disabled
 * flag. Each subtype redeclares these shared values as its own constructor properties and passes
 * them up to the base class. Because the hierarchy is sealed, a `when` over it can cover all six
 * variants without an else branch. Since every property is `val`, a changed field means a new
 * instance, for example via the data class `copy`.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

/**
 * The shared properties are `open` so each data subtype can override them in its primary
 * constructor, which puts them into that subtype's generated `equals`, `hashCode` and `copy`.
 */
sealed class ReservationDetailsValueStateModel(
    open val type: ReservationDetailsValueType,
    open val subtype: ReservationDetailsValueSubType?,
    open val dataKey: ReservationDetailsValueDataKeyType,
    open val label: String?,
    open val disabled: Boolean,
) {

    /**
     * Both `value` and `errorMessage` are nullable, so an unfilled field or a field without an
     * error is represented by null.
     */
    data class InputReservationDetail(override val type: ReservationDetailsValueType,
                                      override val subtype: ReservationDetailsValueSubType?,
                                      override val dataKey: ReservationDetailsValueDataKeyType,
                                      override val label: String?,
                                      override val disabled: Boolean,
                                      val value: String?,
                                      val errorMessage: String?,): ReservationDetailsValueStateModel(type, subtype, dataKey, label, disabled)

    /**
     * `value` is a non-null Boolean, so a switch always has a definite on or off state, unlike the
     * nullable text of the input and select variants.
     */
    data class SwitchReservationDetail(override val type: ReservationDetailsValueType,
                                       override val subtype: ReservationDetailsValueSubType?,
                                       override val dataKey: ReservationDetailsValueDataKeyType,
                                       override val label: String?,
                                       override val disabled: Boolean,
                                       val value: Boolean,
                                       val requestOnChange: Boolean,): ReservationDetailsValueStateModel(type, subtype, dataKey, label, disabled)

    /**
     * `value` and `valueId` are separate nullable fields, so code that changes the selection has
     * to set both together to keep them matching.
     */
    data class SelectReservationDetail(override val type: ReservationDetailsValueType,
                                       override val subtype: ReservationDetailsValueSubType?,
                                       override val dataKey: ReservationDetailsValueDataKeyType,
                                       override val label: String?,
                                       override val disabled: Boolean,
                                       val value: String?,
                                       val valueId: String?,
                                       val requestOnChange: Boolean,
                                       val errorMessage: String?,): ReservationDetailsValueStateModel(type, subtype, dataKey, label, disabled)

    /**
     * `popup` is optional, so a checkbox may carry no popup model at all.
     */
    data class CheckboxReservationDetail(override val type: ReservationDetailsValueType,
                                         override val subtype: ReservationDetailsValueSubType?,
                                         override val dataKey: ReservationDetailsValueDataKeyType,
                                         override val label: String?,
                                         override val disabled: Boolean,
                                         val value: Boolean,
                                         val requestOnChange: Boolean,
                                         val popup: ReservationDetailPopupStateModel?,): ReservationDetailsValueStateModel(type, subtype, dataKey, label, disabled)

    /**
     * Of the single-value variants, only this one holds its `value` as a non-null String.
     */
    data class InfoReservationDetail(override val type: ReservationDetailsValueType,
                                     override val subtype: ReservationDetailsValueSubType?,
                                     override val dataKey: ReservationDetailsValueDataKeyType,
                                     override val label: String?,
                                     override val disabled: Boolean,
                                     val value: String): ReservationDetailsValueStateModel(type, subtype, dataKey, label, disabled)

    /**
     * Holds the whole list of options instead of a single value, and the type allows that list to
     * be empty.
     */
    data class RadioReservationDetail(override val type: ReservationDetailsValueType,
                                      override val subtype: ReservationDetailsValueSubType?,
                                      override val dataKey: ReservationDetailsValueDataKeyType,
                                      override val label: String?,
                                      override val disabled: Boolean,
                                      val values: List<RadioGroupValueStateModel>,
                                      val requestOnChange: Boolean): ReservationDetailsValueStateModel(type, subtype, dataKey, label, disabled)

}
