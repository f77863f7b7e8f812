/*
 * Converts ExchangeRateAPIModel to and from a JSON object, using one shared String adapter for all
 * three fields. fromJson walks the object's keys in whatever order they arrive and matches each
 * against a fixed name table. It holds the values in local nullable variables and builds the model
 * only after endObject.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExchangeRateAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeRateAPIModel>() {
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ExchangeRateAPIModel").append(')')
    }

    /**
     * selectName returns a key's position in this table, so 0, 1 and 2 must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency_id", "buy", "sell")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currencyId")

    override fun fromJson(reader: JsonReader): ExchangeRateAPIModel {
        var currencyId: String? = null
        var buy: String? = null
        var sell: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value. An explicit JSON null throws at once through
            // unexpectedNull, while an absent key is caught only after the loop.
            when (reader.selectName(options)) {
                0 -> currencyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "currencyId", "currency_id", reader
                )

                1 -> buy =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("buy", "buy", reader)

                2 -> sell =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("sell", "sell", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so the name is
                    // skipped before its value; for example, an extra "rate": {...} entry is
                    // passed over whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three keys never appeared, missingProperty throws, naming both the Kotlin
        // property and the JSON key.
        return ExchangeRateAPIModel(
            currencyId = currencyId ?: throw missingProperty("currencyId", "currency_id", reader),
            buy = buy ?: throw missingProperty("buy", "buy", reader),
            sell = sell ?: throw missingProperty("sell", "sell", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExchangeRateAPIModel?) {
        // Only non-null values are written here; a caller that needs null output wraps this
        // adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency_id")
        stringAdapter.toJson(writer, value_.currencyId)
        writer.name("buy")
        stringAdapter.toJson(writer, value_.buy)
        writer.name("sell")
        stringAdapter.toJson(writer, value_.sell)
        writer.endObject()
    }
}
