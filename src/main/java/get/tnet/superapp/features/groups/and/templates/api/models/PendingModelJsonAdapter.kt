/*
 * Converts PendingModel to and from a JSON object with one required string key, amount. Unknown
 * keys are skipped, and the model is built after the object closes.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PendingModelJsonAdapter(moshi: Moshi) : JsonAdapter<PendingModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val amountAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "amount")

    override fun fromJson(reader: JsonReader): PendingModel {
        var amount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws, and a repeated amount key keeps the last value.
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without amount, such as {}, throws here, and the reader's path is included in
        // the message.
        return PendingModel(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingModel?) {
        // toJson refuses a null model; a nullSafe() wrapper writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    /**
     * 34 is 21 characters of prefix, 12 for PendingModel and 1 for ')'.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PendingModel").append(')')
    }
}
