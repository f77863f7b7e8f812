/*
 * Converts MoneyInfoModel to and from a JSON object with the keys is_fixed, max_amount and
 * min_amount. fromJson stores each value in a nullable local while it scans, then builds the model
 * only after the object closes, so key order in the input does not matter. is_fixed must be
 * present and non-null; either amount may be absent or null. toJson writes the three keys in a
 * fixed order.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MoneyInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoneyInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_fixed",
        "max_amount",
        "min_amount",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFixed")

    /**
     * One Double? adapter serves both amount fields, because they share a type and carry no
     * qualifier annotations.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "maxAmount")

    /**
     * 36 = 21 prefix characters + 14 for MoneyInfoModel + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("MoneyInfoModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MoneyInfoModel {
        // Kept nullable so that a key never seen can be told apart from false until the object
        // ends.
        var isFixed: Boolean? = null
        var maxAmount: Double? = null
        var minAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the boolean adapter fails at this key with unexpectedNull, which
                // names both the property and its JSON key.
                0 -> isFixed = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("isFixed", "is_fixed", reader)
                1 -> maxAmount = nullableDoubleAdapter.fromJson(reader)
                2 -> minAmount = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing is_fixed fails only after the object is consumed: for {"max_amount": 5.0},
        // missingProperty is thrown, while absent amounts simply stay null.
        return MoneyInfoModel(
            isFixed = isFixed ?: throw missingProperty("isFixed", "is_fixed", reader),
            maxAmount = maxAmount,
            minAmount = minAmount,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MoneyInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_fixed")
        booleanAdapter.toJson(writer, value_.isFixed)
        writer.name("max_amount")
        nullableDoubleAdapter.toJson(writer, value_.maxAmount)
        writer.name("min_amount")
        nullableDoubleAdapter.toJson(writer, value_.minAmount)
        writer.endObject()
    }
}
