/*
 * Reads and writes the JSON object of a toggle form field as FormSectionValue.Toggle. fromJson
 * reads keys in any order and uses the selectName index to choose among Boolean, String, list and
 * FormItemState adapters. It buffers each value in a nullable local and assembles the object after
 * endObject. state is the only field allowed to be absent or null; the other eight are required
 * and non-null. toJson writes all nine keys back under their snake_case names in a fixed order.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted.Trigger
import ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted.Validation

class FormSectionValue_ToggleJsonAdapter(moshi: Moshi) : JsonAdapter<FormSectionValue.Toggle>() {
    /**
     * Positions 0 to 8 correspond one-to-one with the when branches in fromJson: 0 is value and 8
     * is state.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "image_url",
            "data_key", "triggers", "validations", "request_on_change", "disabled", "state")

    /**
     * Shared by value, request_on_change and disabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "value")

    /**
     * Shared by label, image_url and data_key, so image_url must be a non-null string here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val listOfTriggerAdapter: JsonAdapter<List<Trigger>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Trigger::class.java),
            emptySet(), "triggers")

    private val listOfValidationAdapter: JsonAdapter<List<Validation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java),
            emptySet(), "validations")

    /**
     * Returns null for a JSON null instead of throwing, which is what lets state stay optional.
     */
    private val nullableFormItemStateAdapter: JsonAdapter<FormItemState?> =
            moshi.adapter(FormItemState::class.java, emptySet(), "state")

    /**
     * 45 is 21 prefix characters, 23 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("FormSectionValue.Toggle").append(')') }

    override fun fromJson(reader: JsonReader): FormSectionValue.Toggle {
        var value: Boolean? = null
        var label: String? = null
        var imageUrl: String? = null
        var dataKey: String? = null
        var triggers: List<Trigger>? = null
        var validations: List<Validation>? = null
        var requestOnChange: Boolean? = null
        var disabled: Boolean? = null
        var state: FormItemState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The error labels the property as value__ while naming the JSON key value.
                    value = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                            reader)
                }
                2 -> {
                    // A JSON null image_url fails here; this field has no nullable path.
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                            "image_url", reader)
                }
                3 -> {
                    dataKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataKey",
                            "data_key", reader)
                }
                4 -> {
                    triggers = listOfTriggerAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("triggers", "triggers", reader)
                }
                5 -> {
                    validations = listOfValidationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("validations", "validations", reader)
                }
                6 -> {
                    requestOnChange = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("requestOnChange", "request_on_change", reader)
                }
                7 -> {
                    disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
                            "disabled", reader)
                }
                8 -> {
                    // state is not null-checked, so an explicit null and a missing key both leave
                    // it null.
                    state = nullableFormItemStateAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown value whole, including any nested structure,
                    // so parsing resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order. For example, an object with value, label and data_key but
        // no image_url fails on image_url before triggers is ever checked. state is passed as
        // read.
        return FormSectionValue.Toggle(
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                dataKey = dataKey ?: throw Util.missingProperty("dataKey", "data_key", reader),
                triggers = triggers ?: throw Util.missingProperty("triggers", "triggers", reader),
                validations = validations ?: throw Util.missingProperty("validations", "validations",
                reader),
                requestOnChange = requestOnChange ?: throw Util.missingProperty("requestOnChange",
                "request_on_change", reader),
                disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
                state = state
        )
    }

    /**
     * Null input throws; use nullSafe() to write a nullable Toggle.
     */
    override fun toJson(writer: JsonWriter, value_: FormSectionValue.Toggle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, value_.value)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("data_key")
        stringAdapter.toJson(writer, value_.dataKey)
        writer.name("triggers")
        listOfTriggerAdapter.toJson(writer, value_.triggers)
        writer.name("validations")
        listOfValidationAdapter.toJson(writer, value_.validations)
        writer.name("request_on_change")
        booleanAdapter.toJson(writer, value_.requestOnChange)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.name("state")
        // A null state is written as JSON null, and whether the key is kept depends on the
        // writer's serializeNulls setting.
        nullableFormItemStateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
