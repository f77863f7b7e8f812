/*
 * Converts ServiceInfoFieldModel to and from JSON by hand. fromJson reads keys in any order into
 * local nullable slots, matching each name to its index in options and passing the value to a
 * per-property adapter. Once the object closes, any required slot that is still empty raises an
 * error. toJson writes the six keys in a fixed order through the same adapters, so keys that are
 * read are written back under the same names.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ServiceInfoFieldModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceInfoFieldModel>() {

    /**
     * The key order here sets the indices that selectName returns, from 0 for type to 5 for info;
     * reordering this list without changing the when branches would send values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "options", "data_key", "input", "label", "info"
    )

    /**
     * Each adapter is looked up once, when this adapter is built, and is then reused by both
     * fromJson and toJson.
     */
    private val stepFieldTypeAdapter: JsonAdapter<StepFieldType> = moshi.adapter(
        StepFieldType::class.java, emptySet(), "type"
    )
    private val listOfServiceOptionsModelAdapter: JsonAdapter<List<ServiceOptionsModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ServiceOptionsModel::class.java), emptySet(), "options"
    )
    /**
     * nullableStringAdapter and stringAdapter both handle String; the only difference is that info
     * gets a null check and dataKey does not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "dataKey"
    )
    private val nullableFieldInputModelAdapter: JsonAdapter<FieldInputModel?> = moshi.adapter(
        FieldInputModel::class.java, emptySet(), "input"
    )
    private val fieldLabelModelAdapter: JsonAdapter<FieldLabelModel> = moshi.adapter(
        FieldLabelModel::class.java, emptySet(), "label"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "info"
    )

    /**
     * The capacity of 43 is the exact length of the result: 21 characters for the prefix, 21 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ServiceInfoFieldModel").append(')')
    }

    /**
     * Example: {"type":…,"options":[],"label":{…},"info":"x","extra":1} skips extra and builds the
     * model with dataKey and input null. If info is left out, missingProperty fires after
     * endObject, while "info":null fails at once with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): ServiceInfoFieldModel {
        var type: StepFieldType? = null
        var options_: List<ServiceOptionsModel>? = null
        var dataKey: String? = null
        var input: FieldInputModel? = null
        var label: FieldLabelModel? = null
        var info: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stepFieldTypeAdapter.fromJson(reader)
                    // A JSON null for a non-null property is rejected while reading, rather than
                    // being stored and later reported as missing.
                    if (type == null) throw unexpectedNull("type", "type", reader)
                }
                1 -> {
                    options_ = listOfServiceOptionsModelAdapter.fromJson(reader)
                    if (options_ == null) throw unexpectedNull("options_", "options", reader)
                }
                // data_key and input are not checked, so an explicit null and an absent key both
                // leave them null.
                2 -> dataKey = nullableStringAdapter.fromJson(reader)
                3 -> input = nullableFieldInputModelAdapter.fromJson(reader)
                4 -> {
                    label = fieldLabelModelAdapter.fromJson(reader)
                    if (label == null) throw unexpectedNull("label", "label", reader)
                }
                5 -> {
                    info = stringAdapter.fromJson(reader)
                    if (info == null) throw unexpectedNull("info", "info", reader)
                }
                -1 -> {
                    // Unknown keys give -1; both the name and its value must be consumed so the
                    // reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so they catch keys that never appeared; they also
        // let Kotlin smart-cast each local to non-null for the constructor below.
        if (type == null) throw missingProperty("type", "type", reader)
        if (options_ == null) throw missingProperty("options_", "options", reader)
        if (label == null) throw missingProperty("label", "label", reader)
        if (info == null) throw missingProperty("info", "info", reader)
        return ServiceInfoFieldModel(
            type = type,
            options = options_,
            dataKey = dataKey,
            input = input,
            label = label,
            info = info
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceInfoFieldModel?) {
        // A null value is refused instead of being written as JSON null; callers that need null
        // support must wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are written in this fixed order whatever order they arrived in; dataKey and input
        // are passed even when null, and the nullable adapters handle them.
        writer.beginObject()
        writer.name("type")
        stepFieldTypeAdapter.toJson(writer, value_.type)
        writer.name("options")
        listOfServiceOptionsModelAdapter.toJson(writer, value_.options)
        writer.name("data_key")
        nullableStringAdapter.toJson(writer, value_.dataKey)
        writer.name("input")
        nullableFieldInputModelAdapter.toJson(writer, value_.input)
        writer.name("label")
        fieldLabelModelAdapter.toJson(writer, value_.label)
        writer.name("info")
        stringAdapter.toJson(writer, value_.info)
        writer.endObject()
    }
}
