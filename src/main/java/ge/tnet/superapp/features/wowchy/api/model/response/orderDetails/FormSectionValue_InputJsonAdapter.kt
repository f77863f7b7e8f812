/*
 * Converts the Input form value between Kotlin and a JSON object of seven keys. Of these, value
 * and subtype are optional and may be null, while the other five must be present and non-null.
 * fromJson fills local holders as keys arrive, skips unknown ones and checks for required keys
 * only once the object is closed. toJson writes all seven keys back in options order, using the
 * adapters cached as fields.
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

class FormSectionValue_InputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormSectionValue.Input>() {
    /**
     * selectName returns the position in this list, from 0 for value up to 6 for disabled,
     * matching the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "value",
            "label",
            "data_key",
            "triggers",
            "validations",
            "subtype",
            "disabled",
        )

    /**
     * Used only for value; label and data_key go through the non-null stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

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
     * subtype is nullable here, unlike in the LinkButton adapter, which requires it.
     */
    private val nullableOrderDetailValueSubTypeAdapter: JsonAdapter<OrderDetailValueSubType?> =
        moshi.adapter(OrderDetailValueSubType::class.java, emptySet(), "subtype")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "disabled")

    override fun toString(): String = "GeneratedJsonAdapter(FormSectionValue.Input)"

    override fun fromJson(reader: JsonReader): FormSectionValue.Input {
        reader.beginObject()
        var value: String? = null
        var label: String? = null
        var dataKey: String? = null
        var triggers: List<Trigger>? = null
        var validations: List<Validation>? = null
        var subtype: OrderDetailValueSubType? = null
        var disabled: Boolean? = null
        // Keys can arrive in any order; a duplicated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // No null or presence check: an absent value and a null value both leave value as
                // null.
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    label = stringAdapter.fromJson(reader)
                    // Fails immediately on JSON null, so the error points at this key's path
                    // rather than reporting it missing.
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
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

                // subtype is accepted as null and never checked for presence, so an object without
                // it still decodes, with subtype null.
                5 -> {
                    subtype = nullableOrderDetailValueSubTypeAdapter.fromJson(reader)
                }

                6 -> {
                    disabled = booleanAdapter.fromJson(reader)
                    if (disabled == null) {
                        throw Util.unexpectedNull("disabled", "disabled", reader)
                    }
                }
            }
        }
        // Required-key checks follow endObject and run in this order; an object missing both
        // triggers and disabled reports triggers.
        reader.endObject()
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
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
        if (disabled == null) {
            throw Util.missingProperty("disabled", "disabled", reader)
        }
        return FormSectionValue.Input(
            value = value,
            label = label,
            dataKey = dataKey,
            triggers = triggers,
            validations = validations,
            subtype = subtype,
            disabled = disabled,
        )
    }

    /**
     * Throws for a null Input rather than emitting JSON null; wrap the adapter with nullSafe() to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value_: FormSectionValue.Input?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("data_key")
        stringAdapter.toJson(writer, value_.dataKey)
        writer.name("triggers")
        listOfTriggerAdapter.toJson(writer, value_.triggers)
        writer.name("validations")
        listOfValidationAdapter.toJson(writer, value_.validations)
        // A null subtype is written through the nullable adapter; with null serialization off, the
        // writer drops the key, which matches how an absent key decodes.
        writer.name("subtype")
        nullableOrderDetailValueSubTypeAdapter.toJson(writer, value_.subtype)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.endObject()
    }
}
