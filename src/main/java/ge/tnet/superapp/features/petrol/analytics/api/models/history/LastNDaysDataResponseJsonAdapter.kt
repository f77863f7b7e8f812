/*
 * Converts between LastNDaysDataResponse values and JSON objects with the number fields "litreage"
 * and "amount". fromJson makes one pass over the object's keys, matches each key against options
 * and reads its value through a shared double adapter. toJson writes both fields in a fixed order.
 * On reading, both fields are required and neither may be null.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LastNDaysDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastNDaysDataResponse>() {
    /**
     * selectName returns each name's index in this list, so the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("litreage", "amount")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "litreage")

    override fun toString(): String =
        "GeneratedJsonAdapter(LastNDaysDataResponse)"

    override fun fromJson(reader: JsonReader): LastNDaysDataResponse {
        reader.beginObject()
        var litreage: Double? = null
        var amount: Double? = null
        while (reader.hasNext()) {
            // For {"litreage": 12.5, "x": 1, "amount": 30.0}, selectName yields 0, -1 and 1 in
            // turn. litreage becomes 12.5, the unknown key and its value are skipped, and amount
            // becomes 30.0. If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> litreage = doubleAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "litreage", "litreage", reader
                    )
                1 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "amount", "amount", reader
                    )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, so construction fails here,
        // after the whole object has been consumed.
        return LastNDaysDataResponse(
            litreage = litreage ?:
            throw com.squareup.moshi.internal.Util.missingProperty("litreage", "litreage", reader),
            amount = amount ?:
            throw com.squareup.moshi.internal.Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LastNDaysDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("litreage")
        doubleAdapter.toJson(writer, value_.litreage)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
