/*
 * Converts a JSON object with display, value and action keys to CallToActionAPIModel and back.
 * Three sub-adapters from the supplied Moshi handle the boolean, the string and the
 * HelpCenterFieldType enum. fromJson sends each key by its options index into a nullable local,
 * and only after endObject checks that all three arrived. toJson writes the keys in the same order
 * as options.
 */
package ge.tnet.superapp.features.settings.api.models.helpCenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code Generated using moshi Json Generator
internal class CallToActionAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallToActionAPIModel>() {
    /**
     * selectName indices are display 0, value 1 and action 2; the when branches depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display", "value", "action")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "display")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    private val helpCenterFieldTypeAdapter: JsonAdapter<HelpCenterFieldType> =
        moshi.adapter(HelpCenterFieldType::class.java, emptySet(), "action")

    @Suppress("NULLABLE_EXTENSION_OPERATOR", "UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): CallToActionAPIModel {
        var display: Boolean? = null
        var value_: String? = null
        var action: HelpCenterFieldType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names return -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null display throws here instead of being treated as false.
                    display =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
                }

                1 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                }

                2 -> {
                    // Through Moshi's standard enum adapter, only the JSON names declared on
                    // HelpCenterFieldType are accepted; any other string throws, which rejects the
                    // whole model.
                    action = helpCenterFieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "action",
                        "action",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if display and value are both absent, the error
        // names display.
        return CallToActionAPIModel(
            display = display ?: throw Util.missingProperty("display", "display", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CallToActionAPIModel?) {
        // Null models are refused; wrap with nullSafe to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("display")
        booleanAdapter.toJson(writer, value_.display)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("action")
        // Because the enum goes through its adapter, MAILTO is written as "mailto" rather than as
        // its constant name.
        helpCenterFieldTypeAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${CallToActionAPIModel::class.simpleName})"
}
