/*
 * Converts ToggleFavoriteBody to and from JSON with the keys currency_id and state. toJson writes
 * the two keys in a fixed order. fromJson accepts them in any order, drops unknown keys, and
 * throws if either value is null or missing.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToggleFavoriteBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ToggleFavoriteBody>() {
    /**
     * Index 0 is currency_id and index 1 is state; the when branches below rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "currency_id",
            "state",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currencyId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): ToggleFavoriteBody {
        var currencyId: String? = null
        var state: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currencyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currencyId", "currency_id", reader)
                }

                1 -> {
                    // The boolean must be given explicitly; a null or a missing state is never
                    // treated as false.
                    state = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"state":true} fails here because currencyId is still null.
        return ToggleFavoriteBody(
            currencyId = currencyId ?: throw Util.missingProperty("currencyId", "currency_id", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ToggleFavoriteBody?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The renamed key currency_id is written, matching what fromJson expects.
        writer.name("currency_id")
        stringAdapter.toJson(writer, value.currencyId)
        writer.name("state")
        booleanAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    /**
     * A capacity of 40 is 21 for the prefix, 18 for "ToggleFavoriteBody" and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ToggleFavoriteBody").append(')')
    }
}
