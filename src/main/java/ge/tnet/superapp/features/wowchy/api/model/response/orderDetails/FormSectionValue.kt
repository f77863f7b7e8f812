/*
 * Models the fields that a form section in order details can show, as a sealed hierarchy whose
 * subclasses Moshi reads from JSON. Each subclass passes a fixed OrderDetailValueType to the base
 * constructor, so type follows from which subclass was built. Kinds differ in whether they carry a
 * current value, a label, an image or a disabled flag, and Unknown carries no data.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted.Trigger
import ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted.Validation

@JsonClass(generateAdapter = true)
sealed class FormSectionValue(val type: OrderDetailValueType) {
    /**
     * Has no value or disabled field, so its current value and enabled state don't come from this
     * model. Under Moshi codegen, a non-null property with no default, such as iconUrl, makes
     * parsing fail when its key is missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class DatePicker(
        val label: String,
        @Json(name = "icon_url")
        val iconUrl: String,
        @Json(name = "data_key")
        val dataKey: String,
        val triggers: List<Trigger>,
        val validations: List<Validation>
    ) : FormSectionValue(OrderDetailValueType.DATE_PICKER)

    /**
     * value is the only nullable property here, so every other key must be present and non-null
     * for parsing to succeed.
     */
    @JsonClass(generateAdapter = true)
    data class FilePicker(
        val value: String?,
        val description: String,
        val placeholder: String,
        @Json(name = "data_key")
        val dataKey: String,
        @Json(name = "image_url")
        val imageUrl: String,
        val triggers: List<Trigger>,
        val validations: List<Validation>,
        val disabled: Boolean
    ) : FormSectionValue(OrderDetailValueType.FILE_PICKER)

    /**
     * subtype is nullable here but required on LinkButton, so an input may arrive without one.
     */
    @JsonClass(generateAdapter = true)
    data class Input(
        val value: String?,
        val label: String,
        @Json(name = "data_key")
        val dataKey: String,
        val triggers: List<Trigger>,
        val validations: List<Validation>,
        val subtype: OrderDetailValueSubType?,
        val disabled: Boolean,
    ) : FormSectionValue(OrderDetailValueType.INPUT)

    @JsonClass(generateAdapter = true)
    data class LinkButton(
        val value: String?,
        val label: String,
        @Json(name = "data_key")
        val dataKey: String,
        val triggers: List<Trigger>,
        val validations: List<Validation>,
        val subtype: OrderDetailValueSubType,
        val disabled: Boolean,
    ) : FormSectionValue(OrderDetailValueType.LINK_BUTTON)

    /**
     * Holds its options in values instead of a single value, and has no label or triggers.
     */
    @JsonClass(generateAdapter = true)
    data class RadioGroup(
        val values: List<RadioGroupItem>,
        @Json(name = "data_key")
        val dataKey: String,
        val validations: List<Validation>,
        val disabled: Boolean,
        @Json(name = "request_on_change")
        val requestOnChange: Boolean
    ) : FormSectionValue(OrderDetailValueType.RADIO_GROUP)

    @JsonClass(generateAdapter = true)
    data class TextArea(
        val value: String?,
        val label: String,
        @Json(name = "data_key")
        val dataKey: String,
        val triggers: List<Trigger>,
        val validations: List<Validation>,
        val disabled: Boolean,
    ) : FormSectionValue(OrderDetailValueType.TEXTAREA)

    @JsonClass(generateAdapter = true)
    data class TimePicker(
        val label: String,
        @Json(name = "data_key")
        val dataKey: String,
        val triggers: List<Trigger>,
        val validations: List<Validation>
    ) : FormSectionValue(OrderDetailValueType.TIME_PICKER)

    /**
     * value is a non-null Boolean, so a missing or null value key fails parsing, while state may
     * be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Toggle(
        val value: Boolean,
        val label: String,
        @Json(name = "image_url")
        val imageUrl: String,
        @Json(name = "data_key")
        val dataKey: String,
        val triggers: List<Trigger>,
        val validations: List<Validation>,
        @Json(name = "request_on_change")
        val requestOnChange: Boolean,
        val disabled: Boolean,
        val state: FormItemState?
    ) : FormSectionValue(OrderDetailValueType.TOGGLE)

    /**
     * A singleton with no properties, reported with OrderDetailValueType.UNKNOWN.
     */
    data object Unknown : FormSectionValue(OrderDetailValueType.UNKNOWN)
}
