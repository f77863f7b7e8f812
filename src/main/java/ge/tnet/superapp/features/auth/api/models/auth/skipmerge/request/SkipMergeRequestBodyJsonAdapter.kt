/*
 * Converts SkipMergeRequestBody to and from a JSON object holding one merge_token string,
 * delegating the string itself to Moshi's String adapter. fromJson needs the key present with a
 * non-null value and ignores unknown keys.
 */
package ge.tnet.superapp.features.auth.api.models.auth.skipmerge.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkipMergeRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SkipMergeRequestBody>() {
    /**
     * selectName returns 0 for merge_token and -1 for any other key.
     */
    private val options = JsonReader.Options.of("merge_token")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "merge_token",
    )

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("SkipMergeRequestBody").append(')') }

    override fun fromJson(reader: JsonReader): SkipMergeRequestBody {
        var mergeToken: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for merge_token throws here instead of being stored.
                0 -> mergeToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "merge_token",
                    "merge_token",
                    reader,
                )

                -1 -> {
                    // Consumes an unknown key together with its value, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If the key never appeared this throws missingProperty; for {"other":1} the loop only
        // skips, mergeToken stays null, and parsing fails here.
        return SkipMergeRequestBody(
            merge_token = mergeToken ?: throw Util.missingProperty("merge_token", "merge_token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SkipMergeRequestBody?,
    ) {
        // A null value is refused; wrapping the adapter with nullSafe() handles nulls before this
        // point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("merge_token")
        stringAdapter.toJson(writer, value_.merge_token)

        writer.endObject()
    }
}
