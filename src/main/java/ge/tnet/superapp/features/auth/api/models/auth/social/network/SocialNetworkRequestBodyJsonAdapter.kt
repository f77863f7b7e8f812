/*
 * Maps SocialNetworkRequestBody to a JSON object with one token string and back, delegating the
 * string itself to Moshi's String adapter. Parsing accepts the key anywhere among others, ignores
 * extra keys, and fails if token is null or absent.
 */
package ge.tnet.superapp.features.auth.api.models.auth.social.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialNetworkRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SocialNetworkRequestBody>() {
    /**
     * selectName yields 0 for token and -1 for any other key.
     */
    private val options = JsonReader.Options.of("token")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "token",
    )

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(").append("SocialNetworkRequestBody").append(')') }

    override fun fromJson(reader: JsonReader): SocialNetworkRequestBody {
        var token: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for token throws unexpectedNull immediately.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token",
                    "token",
                    reader,
                )

                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For {} the loop never runs, token stays null, and this throws missingProperty for token.
        return SocialNetworkRequestBody(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SocialNetworkRequestBody?,
    ) {
        // A null value is rejected here; nullable use requires nullSafe() wrapping.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.endObject()
    }
}
