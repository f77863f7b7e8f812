/*
 * Reads and writes TalsaRenExchangeRateAPIModel as a JSON object. It hands the nested change
 * object to the CurrencyChangeAPIModel adapter from the same Moshi instance and shares one String
 * adapter between currency_id and buy. fromJson collects values in local variables while scanning
 * keys in any order, then checks the required ones after endObject. toJson writes the four keys in
 * the same fixed order as the name table.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TalsaRenExchangeRateAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TalsaRenExchangeRateAPIModel>() {
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("TalsaRenExchangeRateAPIModel").append(')')
    }

    /**
     * Positions 0 to 3 are the indexes selectName returns and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_notification_active", "change", "currency_id", "buy")

    /**
     * The boxed Boolean type lets a JSON null read as Kotlin null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNotificationActive")

    private val currencyChangeAPIModelAdapter: JsonAdapter<CurrencyChangeAPIModel> =
        moshi.adapter(CurrencyChangeAPIModel::class.java, emptySet(), "change")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currencyId")

    override fun fromJson(reader: JsonReader): TalsaRenExchangeRateAPIModel {
        var isNotificationActive: Boolean? = null
        var change: CurrencyChangeAPIModel? = null
        var currencyId: String? = null
        var buy: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check: an explicit null and an absent key both leave
                // isNotificationActive null, and it is never reported missing.
                0 -> isNotificationActive = nullableBooleanAdapter.fromJson(reader)
                // For change, currency_id and buy, a JSON null fails immediately, while a
                // duplicate key simply overwrites the earlier value.
                1 -> change = currencyChangeAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "change", "change", reader
                )

                2 -> currencyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "currencyId", "currency_id", reader
                )

                3 -> buy =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("buy", "buy", reader)

                -1 -> {
                    // An unknown key is not consumed by selectName, so its name and its whole
                    // value, nested or not, are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field never seen in the object throws missingProperty; for example, an
        // object with only currency_id and buy fails on change.
        return TalsaRenExchangeRateAPIModel(
            isNotificationActive = isNotificationActive,
            change = change ?: throw missingProperty("change", "change", reader),
            currencyId = currencyId ?: throw missingProperty("currencyId", "currency_id", reader),
            buy = buy ?: throw missingProperty("buy", "buy", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TalsaRenExchangeRateAPIModel?) {
        // A null input is rejected here rather than written; wrapping the adapter in nullSafe()
        // allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_notification_active")
        // A null isNotificationActive is passed to the writer as null, so whether this key appears
        // depends on the writer's null settings.
        nullableBooleanAdapter.toJson(writer, value_.isNotificationActive)
        writer.name("change")
        currencyChangeAPIModelAdapter.toJson(writer, value_.change)
        writer.name("currency_id")
        stringAdapter.toJson(writer, value_.currencyId)
        writer.name("buy")
        stringAdapter.toJson(writer, value_.buy)
        writer.endObject()
    }
}
