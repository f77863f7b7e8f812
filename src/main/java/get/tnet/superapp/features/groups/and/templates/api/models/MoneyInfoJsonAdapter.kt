/*
 * Converts MoneyInfo to and from a JSON object with the keys is_fixed, max_amount and min_amount.
 * fromJson reads the keys in any order into nullable locals, skips unknown keys, and builds
 * MoneyInfo after the object closes. Only is_fixed is required; either amount may be absent or
 * null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoneyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MoneyInfo>() {
    /**
     * The index order here (0 is_fixed, 1 max_amount, 2 min_amount) must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_fixed", "max_amount",
            "min_amount")

    /**
     * Boolean::class.java is the primitive boolean type, which matches the non-null isFixed
     * property.
     */
    private val isFixedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isFixed")

    /**
     * Boxed Double, so a JSON null yields null and a fractional max_amount such as 12.5 is kept.
     */
    private val maxAmountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "maxAmount")

    /**
     * Like max_amount, min_amount accepts fractions such as 0.5.
     */
    private val minAmountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "minAmount")

    override fun fromJson(reader: JsonReader): MoneyInfo {
        var isFixed: Boolean? = null
        var maxAmount: Double? = null
        var minAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isFixed = isFixedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFixed", "is_fixed",
                        reader)

                // An absent key and an explicit null both leave maxAmount null, so the two cases
                // cannot be told apart afterwards.
                1 -> maxAmount = maxAmountAdapter.fromJson(reader)
                2 -> minAmount = minAmountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"is_fixed": true} yields MoneyInfo(true, null, null), while {"max_amount":
        // 10} throws because is_fixed is missing.
        return MoneyInfo(
                isFixed = isFixed ?: throw Util.missingProperty("isFixed", "is_fixed", reader),
                maxAmount = maxAmount,
                minAmount = minAmount
        )
    }

    override fun toJson(writer: JsonWriter, value: MoneyInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_fixed")
        isFixedAdapter.toJson(writer, value.isFixed)
        writer.name("max_amount")
        // A null maxAmount goes to the writer as a null value; the writer's serializeNulls setting
        // decides whether the key appears.
        maxAmountAdapter.toJson(writer, value.maxAmount)
        writer.name("min_amount")
        minAmountAdapter.toJson(writer, value.minAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MoneyInfo").append(')')
    }
}
