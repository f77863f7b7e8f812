/*
 * Reads and writes PriceDetailsAPIModel as a JSON object with a single price key. fromJson walks
 * the object's names, keeps the last price it sees and skips every other key. It builds the model
 * only after the object has closed, while toJson writes exactly that one key.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class PriceDetailsAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceDetailsAPIModel>() {

    /**
     * The position of each name in this table is the number selectName returns, so price must stay
     * at index 0 to match the branch below.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("price")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "price")

    /**
     * The capacity of 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PriceDetailsAPIModel").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PriceDetailsAPIModel {
        reader.beginObject()
        var price: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, while a missing key is caught only after
                    // the loop, when the model is built.
                    price = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("price", "price", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceDetailsAPIModel(
            price = price ?: throw com.squareup.moshi.internal.Util.missingProperty("price", "price", reader),
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PriceDetailsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
