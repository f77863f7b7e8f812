/*
 * Converts between JSON objects and ServiceOptionsModel values. Value, order, text, is_disabled
 * and is_primary are required and non-null, while color and children may be absent or null.
 * Reading scans keys once against a fixed options table and collects each value into a local.
 * After the object closes, it checks the five required locals and then calls the constructor. The
 * children list is decoded through a list adapter whose elements are again ServiceOptionsModel, so
 * options can nest as deeply as the JSON goes. Writing emits all seven keys in a fixed order.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("ktlint")
class ServiceOptionsModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceOptionsModel>() {
    /**
     * selectName returns the position of a key in this list, from 0 for value to 6 for children,
     * and the when branches in fromJson are numbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "order",
        "text",
        "is_disabled",
        "is_primary",
        "color",
        "children",
    )

    /**
     * This one adapter handles both the value and text keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "value"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "order"
    )

    /**
     * This one adapter handles both is_disabled and is_primary.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isDisabled"
    )

    /**
     * Although it is built from the same String class as stringAdapter, this adapter is typed as
     * nullable, so a null result is accepted without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "color"
    )

    /**
     * Each element of the list is read and written by a ServiceOptionsModel adapter from the same
     * Moshi instance, which is how nested children recurse.
     */
    private val nullableListOfServiceOptionsModelAdapter: JsonAdapter<List<ServiceOptionsModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, ServiceOptionsModel::class.java
            ), emptySet(), "children"
        )

    @Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
    override fun fromJson(reader: JsonReader): ServiceOptionsModel {
        // All locals start as null, so after the loop a null marks a key that never appeared. A
        // repeated key keeps its last value.
        var value__: String? = null
        var order: Int? = null
        var text: String? = null
        var isDisabled: Boolean? = null
        var isPrimary: Boolean? = null
        var color: String? = null
        var children: List<ServiceOptionsModel>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value__ = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "value__", "value", reader
                    )
                }

                1 -> {
                    // A JSON null for order is rejected here, just like a missing order key
                    // further down.
                    order = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "order", "order", reader
                    )
                }

                2 -> {
                    text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "text", "text", reader
                    )
                }

                3 -> {
                    isDisabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isDisabled", "is_disabled", reader
                    )
                }

                4 -> {
                    isPrimary = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isPrimary", "is_primary", reader
                    )
                }

                5 -> {
                    // For color and children, a JSON null and an absent key both leave the local
                    // null, and no check after the loop covers them.
                    color = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    children = nullableListOfServiceOptionsModelAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their complete value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the five required keys are checked, in key order. The first one missing raises
        // missingProperty, so for example a missing value hides a missing text.
        if (value__ == null) {
            throw missingProperty("value__", "value", reader)
        }
        if (order == null) {
            throw missingProperty("order", "order", reader)
        }
        if (text == null) {
            throw missingProperty("text", "text", reader)
        }
        if (isDisabled == null) {
            throw missingProperty("isDisabled", "is_disabled", reader)
        }
        if (isPrimary == null) {
            throw missingProperty("isPrimary", "is_primary", reader)
        }

        // The positional arguments must follow the constructor's parameter order: value, order,
        // text, isDisabled, isPrimary, color, children.
        return ServiceOptionsModel(
            value__, order, text, isDisabled, isPrimary, color, children
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceOptionsModel?) {
        // A null model is refused; writing one as null requires wrapping the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("is_disabled")
        booleanAdapter.toJson(writer, value_.isDisabled)
        writer.name("is_primary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("color")
        // color and children are passed as they are to the nullable adapters, so this code never
        // leaves out their keys, even when they are null.
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("children")
        nullableListOfServiceOptionsModelAdapter.toJson(writer, value_.children)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 is the exact length of the result: 20 characters for
        // GeneratedJsonAdapter, 19 for ServiceOptionsModel and 2 for the parentheses.
        return buildString(41) {
            append("GeneratedJsonAdapter")
            append('(')
            append("ServiceOptionsModel")
            append(')')
        }
    }
}
