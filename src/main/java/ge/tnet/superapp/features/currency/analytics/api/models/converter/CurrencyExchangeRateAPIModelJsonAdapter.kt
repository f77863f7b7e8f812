/*
 * Reads and writes a CurrencyExchangeRateAPIModel as a JSON object with an id string and a
 * currency number, using String and Double adapters taken from Moshi. fromJson gathers both values
 * before it builds the model, and toJson writes them back under the same keys.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CurrencyExchangeRateAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrencyExchangeRateAPIModel>() {
    /**
     * selectName returns position 0 or 1 here to the when branches below, or -1 for a key that is
     * not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "currency")

    /**
     * 50 is the exact length: 21 for the prefix, 28 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("CurrencyExchangeRateAPIModel").append(')') }

    override fun fromJson(reader: JsonReader): CurrencyExchangeRateAPIModel {
        var id: String? = null
        var currency: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // A JSON null for either key fails here, while a repeated key replaces the earlier
                // value.
                1 -> currency = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("currency", "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required, and one still null after the loop raises a missing-property
        // error.
        return CurrencyExchangeRateAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            currency = currency ?: throw missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CurrencyExchangeRateAPIModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("currency")
        doubleAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
