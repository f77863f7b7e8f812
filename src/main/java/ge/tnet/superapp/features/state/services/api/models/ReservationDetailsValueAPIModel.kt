/*
 * Describes one reservation-detail entry as received from JSON, with Moshi mapping snake-case keys
 * such as data_key, value_id and request_on_change onto Kotlin properties. The sealed base holds
 * the fields every entry shares: type, optional subtype, data key, optional label and the disabled
 * flag. Code holding the base type can read these without knowing the kind. Each subclass
 * redeclares the shared fields as overrides, forwards them to the base constructor, then adds the
 * value shape of its kind: text, a selected option with its id, a boolean, or a list of radio
 * options. Because the hierarchy is sealed, a when over it can be exhaustive across the six
 * subclasses.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The base sets no defaults, so each subclass must pass all five shared values up through its
 * constructor call.
 */
@JsonClass(generateAdapter = true)
sealed class ReservationDetailsValueAPIModel(
    open val type: ReservationDetailsValueAPIType,
    open val subtype: ReservationDetailsValueAPISubType?,
    @Json(name = "data_key")
    open val dataKey: ReservationDetailsValueDataKeyAPIType,
    open val label: String?,
    open val disabled: Boolean
) {
    /**
     * value may be null or absent, for example an empty input, while disabled, type and data_key
     * are non-null and so required by Moshi's generated adapter, which throws on a missing or null
     * one.
     */
    @JsonClass(generateAdapter = true)
    data class InputReservationDetailAPIModel(
        override val type: ReservationDetailsValueAPIType,
        override val subtype: ReservationDetailsValueAPISubType?,
        @Json(name = "data_key")
        override val dataKey: ReservationDetailsValueDataKeyAPIType,
        override val label: String?,
        override val disabled: Boolean,
        val value: String?
    ) : ReservationDetailsValueAPIModel(type, subtype, dataKey, label, disabled)

    /**
     * Unlike the input kind, value is non-null here, so an info entry without a value fails to
     * parse instead of arriving empty.
     */
    @JsonClass(generateAdapter = true)
    data class InfoReservationDetailAPIModel(
        override val type: ReservationDetailsValueAPIType,
        override val subtype: ReservationDetailsValueAPISubType?,
        @Json(name = "data_key")
        override val dataKey: ReservationDetailsValueDataKeyAPIType,
        override val label: String?,
        override val disabled: Boolean,
        val value: String
    ) : ReservationDetailsValueAPIModel(type, subtype, dataKey, label, disabled)

    /**
     * value and valueId are both nullable, so an entry with nothing selected yet parses with both
     * null, while requestOnChange must be present.
     */
    @JsonClass(generateAdapter = true)
    data class SelectReservationDetailAPIModel(
        override val type: ReservationDetailsValueAPIType,
        override val subtype: ReservationDetailsValueAPISubType?,
        @Json(name = "data_key")
        override val dataKey: ReservationDetailsValueDataKeyAPIType,
        override val label: String?,
        override val disabled: Boolean,
        val value: String?,
        @Json(name = "value_id")
        val valueId: String?,
        @Json(name = "request_on_change")
        val requestOnChange: Boolean
    ) : ReservationDetailsValueAPIModel(type, subtype, dataKey, label, disabled)

    /**
     * Beside its required boolean value, a checkbox may carry a popup, which is null when the JSON
     * omits it.
     */
    @JsonClass(generateAdapter = true)
    data class CheckboxReservationDetailAPIModel(
        override val type: ReservationDetailsValueAPIType,
        override val subtype: ReservationDetailsValueAPISubType?,
        @Json(name = "data_key")
        override val dataKey: ReservationDetailsValueDataKeyAPIType,
        override val label: String?,
        override val disabled: Boolean,
        val value: Boolean,
        @Json(name = "request_on_change")
        val requestOnChange: Boolean,
        val popup: ReservationDetailPopupAPIModel?
    ) : ReservationDetailsValueAPIModel(type, subtype, dataKey, label, disabled)

    /**
     * The options live in values, which may be an empty list, and there is no single top-level
     * value for this kind.
     */
    @JsonClass(generateAdapter = true)
    data class RadioReservationDetailAPIModel(
        override val type: ReservationDetailsValueAPIType,
        override val subtype: ReservationDetailsValueAPISubType?,
        @Json(name = "data_key")
        override val dataKey: ReservationDetailsValueDataKeyAPIType,
        override val label: String?,
        override val disabled: Boolean,
        val values: List<RadioGroupValueAPIModel>,
        @Json(name = "request_on_change")
        val requestOnChange: Boolean
    ) : ReservationDetailsValueAPIModel(type, subtype, dataKey, label, disabled)

    /**
     * Same fields as the checkbox kind except that no popup is carried.
     */
    @JsonClass(generateAdapter = true)
    data class SwitchReservationDetailAPIModel(
        override val type: ReservationDetailsValueAPIType,
        override val subtype: ReservationDetailsValueAPISubType?,
        @Json(name = "data_key")
        override val dataKey: ReservationDetailsValueDataKeyAPIType,
        override val label: String?,
        override val disabled: Boolean,
        val value: Boolean,
        @Json(name = "request_on_change")
        val requestOnChange: Boolean
    ) : ReservationDetailsValueAPIModel(type, subtype, dataKey, label, disabled)
}
