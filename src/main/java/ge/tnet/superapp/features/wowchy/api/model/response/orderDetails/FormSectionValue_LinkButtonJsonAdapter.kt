/*
 * Reads and writes the LinkButton form value, which has the same seven JSON keys as Input but
 * treats subtype as required, so value is the only optional, nullable key. fromJson gathers keys
 * in any order, skips unknown names and rejects explicit nulls on required keys as they are read.
 * After the object closes, it reports the first required key that never appeared. toJson writes
 * every key back in options order.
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

class FormSectionValue_LinkButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormSectionValue.LinkButton>() {
    /**
     * Positions in this list are the indexes matched in fromJson's when, so reordering keys means
     * renumbering the branches.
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
     * Only value uses the nullable String adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * Serves label and data_key; the "label" argument only names the field if Moshi cannot find an
     * adapter.
     */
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
     * The adapter type for subtype is non-null here, unlike the Input adapter's nullable one; the
     * null check in fromJson enforces it.
     */
    private val orderDetailValueSubTypeAdapter: JsonAdapter<OrderDetailValueSubType> =
        moshi.adapter(OrderDetailValueSubType::class.java, emptySet(), "subtype")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "disabled")

    override fun toString(): String = "GeneratedJsonAdapter(FormSectionValue.LinkButton)"

    override fun fromJson(reader: JsonReader): FormSectionValue.LinkButton {
        reader.beginObject()
        var value: String? = null
        var label: String? = null
        var dataKey: String? = null
        var triggers: List<Trigger>? = null
        var validations: List<Validation>? = null
        var subtype: OrderDetailValueSubType? = null
        var disabled: Boolean? = null
        // Each pass consumes one name and its value; if a key repeats, the later value replaces
        // the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Optional: both a missing key and JSON null leave value null without error.
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    label = stringAdapter.fromJson(reader)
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

                // subtype is required here and fails at once on JSON null, with the key and reader
                // path in the message.
                5 -> {
                    subtype = orderDetailValueSubTypeAdapter.fromJson(reader)
                    if (subtype == null) {
                        throw Util.unexpectedNull("subtype", "subtype", reader)
                    }
                }

                // disabled has no default, so the payload must always carry it.
                6 -> {
                    disabled = booleanAdapter.fromJson(reader)
                    if (disabled == null) {
                        throw Util.unexpectedNull("disabled", "disabled", reader)
                    }
                }
            }
        }
        // Missing keys are detected only once the object is consumed, in declaration order; for
        // example, {"label":"Go","data_key":"k"} fails on triggers first.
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
        if (subtype == null) {
            throw Util.missingProperty("subtype", "subtype", reader)
        }
        if (disabled == null) {
            throw Util.missingProperty("disabled", "disabled", reader)
        }
        // All locals except value are smart-cast to non-null by the checks above.
        return FormSectionValue.LinkButton(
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
     * A null LinkButton throws; callers that may pass null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FormSectionValue.LinkButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // value is emitted even when null, so the key's presence in the output depends on whether
        // the writer serializes nulls.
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
        writer.name("subtype")
        orderDetailValueSubTypeAdapter.toJson(writer, value_.subtype)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.endObject()
    }
}
