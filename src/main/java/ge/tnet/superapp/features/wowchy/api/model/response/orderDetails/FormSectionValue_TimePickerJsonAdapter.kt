/*
 * Converts the JSON object of a time-picker form field to FormSectionValue.TimePicker and back.
 * fromJson maps each key through the options index to a string or list sub-adapter and holds each
 * result in a nullable local. Once the object is closed it requires all four fields. toJson writes
 * the same four keys in a fixed order.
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

class FormSectionValue_TimePickerJsonAdapter(moshi: Moshi) : JsonAdapter<FormSectionValue.TimePicker>() {
    /**
     * Indices 0 to 3 are what the when branches in fromJson test, so this list order and those
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "data_key", "triggers",
            "validations")

    /**
     * Serves both label and data_key.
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
     * 49 is 21 prefix characters, 27 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("FormSectionValue.TimePicker").append(')') }

    override fun fromJson(reader: JsonReader): FormSectionValue.TimePicker {
        var label: String? = null
        var dataKey: String? = null
        var triggers: List<Trigger>? = null
        var validations: List<Validation>? = null
        reader.beginObject()
        // Keys may arrive in any order. A duplicated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null label throws unexpectedNull at once, with the reader's
                    // current path.
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                            reader)
                }
                1 -> {
                    dataKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataKey",
                            "data_key", reader)
                }
                2 -> {
                    triggers = listOfTriggerAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("triggers", "triggers", reader)
                }
                3 -> {
                    validations = listOfValidationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("validations", "validations", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire unknown value, nested or not, before the next
                    // hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields are required, and they are checked in argument order. For example,
        // {"label":"x","data_key":"k","triggers":[]} fails with missingProperty for validations.
        return FormSectionValue.TimePicker(
                label = label ?: throw Util.missingProperty("label", "label", reader),
                dataKey = dataKey ?: throw Util.missingProperty("dataKey", "data_key", reader),
                triggers = triggers ?: throw Util.missingProperty("triggers", "triggers", reader),
                validations = validations ?: throw Util.missingProperty("validations", "validations",
                reader)
        )
    }

    /**
     * Null input throws; the adapter must be wrapped in nullSafe() to accept a null TimePicker.
     */
    override fun toJson(writer: JsonWriter, value_: FormSectionValue.TimePicker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("data_key")
        stringAdapter.toJson(writer, value_.dataKey)
        writer.name("triggers")
        listOfTriggerAdapter.toJson(writer, value_.triggers)
        writer.name("validations")
        listOfValidationAdapter.toJson(writer, value_.validations)
        writer.endObject()
    }
}
