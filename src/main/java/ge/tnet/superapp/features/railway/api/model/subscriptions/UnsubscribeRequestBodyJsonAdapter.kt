/*
 * Converts UnsubscribeRequestBody to and from a JSON object with the single required key
 * subscription_id. fromJson scans all keys, keeps the value of subscription_id and skips the rest.
 * It then builds the body only if that key was present and non-null. toJson writes the one key.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnsubscribeRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UnsubscribeRequestBody>() {
    /**
     * Only index 0 exists, so every other key takes the -1 branch.
     */
    private val options = JsonReader.Options.of("subscription_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subscriptionId")

    override fun toString(): String = "GeneratedJsonAdapter(UnsubscribeRequestBody)"

    override fun fromJson(reader: JsonReader): UnsubscribeRequestBody {
        reader.beginObject()

        var subscriptionId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than subscription_id is consumed with its value and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for subscription_id throws here; a repeated key keeps its last
                // value.
                0 ->
                    subscriptionId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subscriptionId",
                                "subscription_id",
                                reader,
                            )
            }
        }

        reader.endObject()

        // If the key never appeared, subscriptionId is still null and missingProperty is thrown.
        return UnsubscribeRequestBody(
            subscriptionId =
                subscriptionId
                    ?: throw Util.missingProperty(
                        "subscriptionId",
                        "subscription_id",
                        reader,
                    ),
        )
    }

    override fun toJson(writer: JsonWriter, body: UnsubscribeRequestBody?) {
        // Null input throws rather than producing JSON null.
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("subscription_id")
        stringAdapter.toJson(writer, body.subscriptionId)

        writer.endObject()
    }
}
