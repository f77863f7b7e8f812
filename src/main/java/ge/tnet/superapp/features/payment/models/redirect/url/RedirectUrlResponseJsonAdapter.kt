/*
 * Converts RedirectUrlResponse to and from a JSON object whose keys redirect_url, payment_id and
 * expires_at match the property names exactly. fromJson collects each key into a nullable local
 * and skips unknown names. Only after the object closes does it check that all three were seen,
 * and then it calls the constructor. toJson writes the same three keys in a fixed order.
 */
package ge.tnet.superapp.features.payment.models.redirect.url

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class RedirectUrlResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedirectUrlResponse>() {
    /**
     * Order matters: selectName returns 0, 1 or 2 by position in this list, matching the branches
     * in fromJson, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "redirect_url",
            "payment_id",
            "expires_at",
        )

    /**
     * One String adapter serves both redirect_url and payment_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "redirect_url",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "expires_at",
        )

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RedirectUrlResponse)") }

    /**
     * The locals start as null so that a missing key can be told apart from a present one. If a
     * key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): RedirectUrlResponse {
        var redirect_url: String? = null
        var payment_id: String? = null
        var expires_at: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is rejected at once rather than treated as a missing key.
                0 ->
                    redirect_url =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "redirect_url",
                                "redirect_url",
                                reader,
                            )
                1 ->
                    payment_id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "payment_id",
                                "payment_id",
                                reader,
                            )
                // expires_at is stored exactly as the Long adapter reads it, with no conversion.
                2 ->
                    expires_at =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "expires_at",
                                "expires_at",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are reported only after endObject. For example,
        // {"redirect_url":"a","payment_id":"b"} is read to the end, and then expires_at fails with
        // a missing-property error.
        reader.endObject()
        return RedirectUrlResponse(
            redirect_url =
                redirect_url ?: throw Util.missingProperty(
                    "redirect_url",
                    "redirect_url",
                    reader,
                ),
            payment_id =
                payment_id ?: throw Util.missingProperty(
                    "payment_id",
                    "payment_id",
                    reader,
                ),
            expires_at =
                expires_at ?: throw Util.missingProperty(
                    "expires_at",
                    "expires_at",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RedirectUrlResponse?,
    ) {
        // A null value is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirect_url")
        stringAdapter.toJson(
            writer,
            value.redirect_url,
        )
        writer.name("payment_id")
        stringAdapter.toJson(
            writer,
            value.payment_id,
        )
        writer.name("expires_at")
        longAdapter.toJson(
            writer,
            value.expires_at,
        )
        writer.endObject()
    }
}
