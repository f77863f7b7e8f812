/*
 * Reads and writes the JSON object of a text-area form field as FormSectionValue.TextArea.
 * fromJson takes the index that selectName returns for each key, passes the value to the matching
 * sub-adapter and buffers it in a nullable local. It builds the object after endObject. value is
 * the only optional field: an absent key and an explicit null both yield a null value, while the
 * other five fields are required. toJson emits all six keys in one fixed order.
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

class FormSectionValue_TextAreaJsonAdapter(moshi: Moshi) : JsonAdapter<FormSectionValue.TextArea>() {
    /**
     * Positions 0 to 5 drive the when branches in fromJson. The JSON name data_key is used here,
     * and the Kotlin name dataKey appears in error messages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "data_key",
            "triggers", "validations", "disabled")

    /**
     * Kept apart from stringAdapter because value may hold null. Reads through this adapter return
     * null instead of reaching unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "value")

    /**
     * Shared by label and data_key, both of which are required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val listOfTriggerAdapter: JsonAdapter<List<Trigger>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Trigger::class.java),
            emptySet(), "triggers")

    private val listOfValidationAdapter: JsonAdapter<List<Validation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java),
            emptySet(), "validations")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "disabled")

    /**
     * 47 is 21 characters of prefix plus 25 for the class name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("FormSectionValue.TextArea").append(')') }

    override fun fromJson(reader: JsonReader): FormSectionValue.TextArea {
        var valueString: String? = null
        var label: String? = null
        var dataKey: String? = null
        var triggers: List<Trigger>? = null
        var validations: List<Validation>? = null
        var disabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so {"value": null} and an object with no value
                    // key both leave valueString null, and the two cases cannot be told apart.
                    valueString = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                            reader)
                }
                2 -> {
                    dataKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataKey",
                            "data_key", reader)
                }
                3 -> {
                    // An empty array is accepted as an empty list; only a JSON null fails.
                    triggers = listOfTriggerAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("triggers", "triggers", reader)
                }
                4 -> {
                    validations = listOfValidationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("validations", "validations", reader)
                }
                5 -> {
                    disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
                            "disabled", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned, even when
                    // the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in argument order, so an object missing both label and triggers
        // reports label first.
        return FormSectionValue.TextArea(
                value = valueString,
                label = label ?: throw Util.missingProperty("label", "label", reader),
                dataKey = dataKey ?: throw Util.missingProperty("dataKey", "data_key", reader),
                triggers = triggers ?: throw Util.missingProperty("triggers", "triggers", reader),
                validations = validations ?: throw Util.missingProperty("validations", "validations",
                reader),
                disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader)
        )
    }

    /**
     * Null input throws; callers wrap the adapter with nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: FormSectionValue.TextArea?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        // A null value is written as JSON null. Whether the value key appears at all then depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("data_key")
        stringAdapter.toJson(writer, value_.dataKey)
        writer.name("triggers")
        listOfTriggerAdapter.toJson(writer, value_.triggers)
        writer.name("validations")
        listOfValidationAdapter.toJson(writer, value_.validations)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.endObject()
    }
}
