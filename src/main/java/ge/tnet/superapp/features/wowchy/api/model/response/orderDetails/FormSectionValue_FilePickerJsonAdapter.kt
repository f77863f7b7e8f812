/*
 * Maps the FilePicker form value to and from a JSON object in which the value key is optional and
 * nullable while the other seven keys are required. fromJson collects fields in whatever order the
 * keys arrive and skips unknown keys. It fails fast on a null in any required key, and after the
 * closing brace it fails on the first required key never seen. toJson emits all eight keys in the
 * fixed order of the options list, sharing the same field adapters.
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

class FormSectionValue_FilePickerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormSectionValue.FilePicker>() {
    /**
     * Indexes 0 to 7 returned by selectName follow this order and drive the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "value",
            "description",
            "placeholder",
            "data_key",
            "image_url",
            "triggers",
            "validations",
            "disabled",
        )

    /**
     * Same String type as stringAdapter but typed nullable, so value may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * Shared by description, placeholder, data_key and image_url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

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

    /**
     * Boolean::class.java is Kotlin's primitive boolean class here, matching the non-null disabled
     * field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "disabled")

    override fun toString(): String = "GeneratedJsonAdapter(FormSectionValue.FilePicker)"

    override fun fromJson(reader: JsonReader): FormSectionValue.FilePicker {
        reader.beginObject()
        // value stays null both when the key is absent and when it holds JSON null; the two cases
        // are not told apart.
        var value: String? = null
        var description: String? = null
        var placeholder: String? = null
        var dataKey: String? = null
        var imageUrl: String? = null
        var triggers: List<Trigger>? = null
        var validations: List<Validation>? = null
        var disabled: Boolean? = null
        // The loop runs until the object's last name; on a repeated key the later occurrence
        // overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // No null check: value is the only optional field.
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    description = stringAdapter.fromJson(reader)
                    // Each required field rejects an explicit null immediately, with an error
                    // naming both the Kotlin name and the JSON key.
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }

                2 -> {
                    placeholder = stringAdapter.fromJson(reader)
                    if (placeholder == null) {
                        throw Util.unexpectedNull("placeholder", "placeholder", reader)
                    }
                }

                3 -> {
                    dataKey = stringAdapter.fromJson(reader)
                    if (dataKey == null) {
                        throw Util.unexpectedNull("dataKey", "data_key", reader)
                    }
                }

                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    }
                }

                5 -> {
                    triggers = listOfTriggerAdapter.fromJson(reader)
                    if (triggers == null) {
                        throw Util.unexpectedNull("triggers", "triggers", reader)
                    }
                }

                6 -> {
                    validations = listOfValidationAdapter.fromJson(reader)
                    if (validations == null) {
                        throw Util.unexpectedNull("validations", "validations", reader)
                    }
                }

                7 -> {
                    disabled = booleanAdapter.fromJson(reader)
                    if (disabled == null) {
                        throw Util.unexpectedNull("disabled", "disabled", reader)
                    }
                }
            }
        }
        // Missing-key checks run after endObject, so the reader's position is past the object;
        // value is not checked here because null is allowed. For example, a payload with every key
        // but disabled fails only at the last check.
        reader.endObject()
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (placeholder == null) {
            throw Util.missingProperty("placeholder", "placeholder", reader)
        }
        if (dataKey == null) {
            throw Util.missingProperty("dataKey", "data_key", reader)
        }
        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "image_url", reader)
        }
        if (triggers == null) {
            throw Util.missingProperty("triggers", "triggers", reader)
        }
        if (validations == null) {
            throw Util.missingProperty("validations", "validations", reader)
        }
        if (disabled == null) {
            throw Util.missingProperty("disabled", "disabled", reader)
        }
        return FormSectionValue.FilePicker(
            value = value,
            description = description,
            placeholder = placeholder,
            dataKey = dataKey,
            imageUrl = imageUrl,
            triggers = triggers,
            validations = validations,
            disabled = disabled,
        )
    }

    /**
     * A null input throws instead of writing JSON null; wrap the adapter with nullSafe() where the
     * value can be absent.
     */
    override fun toJson(writer: JsonWriter, value_: FormSectionValue.FilePicker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // value is written even when null; whether a null key appears in the output depends on the
        // writer's null serialization setting.
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value_.placeholder)
        writer.name("data_key")
        stringAdapter.toJson(writer, value_.dataKey)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("triggers")
        listOfTriggerAdapter.toJson(writer, value_.triggers)
        writer.name("validations")
        listOfValidationAdapter.toJson(writer, value_.validations)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.endObject()
    }
}
