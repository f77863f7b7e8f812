/*
 * Reads and writes a CompanyCurrencyResponse as a JSON object with the keys id, title, key, image
 * and exchange_rates. Each key is matched through a prebuilt options table, and its value goes to
 * a String, ImageModel or list adapter taken from the Moshi instance at construction. Reading
 * gathers values into nullable locals and builds the object only after the whole JSON object is
 * consumed, while writing emits the five keys in a fixed order.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ge.tnet.superapp.core.api.model.image.ImageModel

class CompanyCurrencyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyCurrencyResponse>() {
    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * in fromJson: 0 is id and 4 is exchange_rates.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "key", "image", "exchange_rates")

    /**
     * One String adapter serves id, title and key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "image")

    /**
     * A parameterized List type lets Moshi supply a list adapter that decodes each element as a
     * CurrencyExchangeRateAPIModel.
     */
    private val listOfCurrencyExchangeRateAPIModelAdapter: JsonAdapter<List<CurrencyExchangeRateAPIModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, CurrencyExchangeRateAPIModel::class.java), emptySet(), "exchangeRates")

    /**
     * Capacity 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("CompanyCurrencyResponse").append(')') }

    override fun fromJson(reader: JsonReader): CompanyCurrencyResponse {
        var id: String? = null
        var title: String? = null
        var key: String? = null
        var image: ImageModel? = null
        var exchangeRates: List<CurrencyExchangeRateAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for any known
            // key fails at once instead of counting as absent.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                3 -> image = imageModelAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
                // Error messages give the Kotlin property name first and the JSON key second, and
                // only exchangeRates has two different names.
                4 -> exchangeRates = listOfCurrencyExchangeRateAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("exchangeRates", "exchange_rates", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and raises a missing-property error, so all
        // five keys are required.
        return CompanyCurrencyResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            key = key ?: throw missingProperty("key", "key", reader),
            image = image ?: throw missingProperty("image", "image", reader),
            exchangeRates = exchangeRates ?: throw missingProperty("exchangeRates", "exchange_rates", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CompanyCurrencyResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("image")
        imageModelAdapter.toJson(writer, value.image)
        writer.name("exchange_rates")
        listOfCurrencyExchangeRateAPIModelAdapter.toJson(writer, value.exchangeRates)
        writer.endObject()
    }
}
