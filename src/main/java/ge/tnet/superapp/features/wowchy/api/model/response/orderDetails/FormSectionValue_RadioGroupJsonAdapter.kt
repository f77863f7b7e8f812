/*
 * Converts the JSON object for a radio-group form field into FormSectionValue.RadioGroup and back.
 * fromJson reads the object's keys once. For each key it uses the options table to pick the
 * sub-adapter for that value's type and holds the result in a nullable local. It builds the object
 * only after endObject, so a missing key is reported at the end of the object. toJson writes all
 * five keys in a fixed order through the same sub-adapters, so its output reads back through
 * fromJson.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted.Validation

class FormSectionValue_RadioGroupJsonAdapter(moshi: Moshi) : JsonAdapter<FormSectionValue.RadioGroup>() {
    /**
     * The position of each name here is what the when branches in fromJson match on: selectName
     * returns 0 for values and 4 for request_on_change. Reordering or inserting a name shifts
     * every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("values", "data_key",
            "validations", "disabled", "request_on_change")

    private val listOfRadioGroupItemAdapter: JsonAdapter<List<RadioGroupItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RadioGroupItem::class.java),
            emptySet(), "values")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "dataKey")

    private val listOfValidationAdapter: JsonAdapter<List<Validation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java),
            emptySet(), "validations")

    /**
     * One Boolean adapter serves both disabled and request_on_change.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "disabled")

    /**
     * The capacity 49 is the exact length of the result: 21 characters of prefix, 27 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("FormSectionValue.RadioGroup").append(')') }

    override fun fromJson(reader: JsonReader): FormSectionValue.RadioGroup {
        var values: List<RadioGroupItem>? = null
        var dataKey: String? = null
        var validations: List<Validation>? = null
        var disabled: Boolean? = null
        var requestOnChange: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options and leaves that key unconsumed. A
            // repeated key simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this required field fails here, with the reader's
                    // path, instead of later as a missing property.
                    values = listOfRadioGroupItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("values", "values", reader)
                }
                1 -> {
                    dataKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataKey",
                            "data_key", reader)
                }
                2 -> {
                    validations = listOfValidationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("validations", "validations", reader)
                }
                3 -> {
                    disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
                            "disabled", reader)
                }
                4 -> {
                    requestOnChange = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("requestOnChange", "request_on_change", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required, and the checks run in argument order. For example, an object
        // holding only values and data_key fails with missingProperty for validations, naming both
        // dataKey-style Kotlin names and JSON names.
        return FormSectionValue.RadioGroup(
                values = values ?: throw Util.missingProperty("values", "values", reader),
                dataKey = dataKey ?: throw Util.missingProperty("dataKey", "data_key", reader),
                validations = validations ?: throw Util.missingProperty("validations", "validations",
                reader),
                disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
                requestOnChange = requestOnChange ?: throw Util.missingProperty("requestOnChange",
                "request_on_change", reader)
        )
    }

    /**
     * A null input throws instead of writing null, so nullable callers must use nullSafe() as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: FormSectionValue.RadioGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        listOfRadioGroupItemAdapter.toJson(writer, value_.values)
        writer.name("data_key")
        stringAdapter.toJson(writer, value_.dataKey)
        writer.name("validations")
        listOfValidationAdapter.toJson(writer, value_.validations)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.name("request_on_change")
        booleanAdapter.toJson(writer, value_.requestOnChange)
        writer.endObject()
    }
}
