/*
 * Reads and writes the DatePicker form value as a JSON object with five keys, all required and
 * non-null. fromJson streams the keys in any order into local nullable holders, skips keys it does
 * not know and rejects an explicit null at once. Only after the object closes does it check that
 * every field arrived, and then it builds the value. toJson writes the same five keys back in a
 * fixed order, using the adapters held as fields.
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

class FormSectionValue_DatePickerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormSectionValue.DatePicker>() {
    /**
     * Key order here fixes the indexes selectName returns, so the when branches below must change
     * with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("label", "icon_url", "data_key", "triggers", "validations")

    /**
     * Reused for label, icon_url and data_key; the "label" argument only names the field in
     * Moshi's adapter lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * The list type is built with Types so that Moshi resolves a List<Trigger> adapter rather than
     * a raw list.
     */
    private val listOfTriggerAdapter: JsonAdapter<List<Trigger>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Trigger::class.java),
            emptySet(),
            "triggers",
        )

    private val listOfValidationAdapter: JsonAdapter<List<Validation>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Validation::class.java),
            emptySet(),
            "validations",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FormSectionValue.DatePicker)"

    override fun fromJson(reader: JsonReader): FormSectionValue.DatePicker {
        reader.beginObject()
        var label: String? = null
        var iconUrl: String? = null
        var dataKey: String? = null
        var triggers: List<Trigger>? = null
        var validations: List<Validation>? = null
        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            // -1 means the name is not among options, for example a "type" key; the name and its
            // whole value, nested or not, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with the Kotlin property name, JSON key and
                    // reader path, instead of later as a missing property.
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }

                1 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    if (iconUrl == null) {
                        throw Util.unexpectedNull("iconUrl", "icon_url", reader)
                    }
                }

                2 -> {
                    dataKey = stringAdapter.fromJson(reader)
                    if (dataKey == null) {
                        throw Util.unexpectedNull("dataKey", "data_key", reader)
                    }
                }

                3 -> {
                    triggers = listOfTriggerAdapter.fromJson(reader)
                    if (triggers == null) {
                        throw Util.unexpectedNull("triggers", "triggers", reader)
                    }
                }

                4 -> {
                    validations = listOfValidationAdapter.fromJson(reader)
                    if (validations == null) {
                        throw Util.unexpectedNull("validations", "validations", reader)
                    }
                }
            }
        }
        // Presence is checked only after the object is fully consumed, and the checks run in this
        // order, so {"label":"x"} reports icon_url as missing first.
        reader.endObject()
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        if (iconUrl == null) {
            throw Util.missingProperty("iconUrl", "icon_url", reader)
        }
        if (dataKey == null) {
            throw Util.missingProperty("dataKey", "data_key", reader)
        }
        if (triggers == null) {
            throw Util.missingProperty("triggers", "triggers", reader)
        }
        if (validations == null) {
            throw Util.missingProperty("validations", "validations", reader)
        }
        return FormSectionValue.DatePicker(
            label = label,
            iconUrl = iconUrl,
            dataKey = dataKey,
            triggers = triggers,
            validations = validations,
        )
    }

    /**
     * A null value is refused rather than written as JSON null; callers that need null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FormSectionValue.DatePicker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("data_key")
        stringAdapter.toJson(writer, value_.dataKey)
        writer.name("triggers")
        listOfTriggerAdapter.toJson(writer, value_.triggers)
        writer.name("validations")
        listOfValidationAdapter.toJson(writer, value_.validations)
        writer.endObject()
    }
}
