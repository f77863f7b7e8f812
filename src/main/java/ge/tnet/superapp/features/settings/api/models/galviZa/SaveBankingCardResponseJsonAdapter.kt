/*
 * Moshi adapter for SaveBankingCardResponse that maps redirect_url and payment_id to strings and
 * expires_at to an Int. Parsing walks the object once, stores each recognised key in a nullable
 * local and discards the others. It then requires all three values before constructing the
 * response. Writing emits the same keys in declaration order.
 */
package ge.tnet.superapp.features.settings.api.models.galviZa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SaveBankingCardResponseJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<SaveBankingCardResponse>() {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this order and pick the branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redirect_url",
        "payment_id",
        "expires_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "redirectUrl")

    /**
     * The Int adapter rejects non-integer numbers such as 1.5 and values outside Int range, so
     * expires_at must fit in 32 bits.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "expiresAt")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SaveBankingCardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SaveBankingCardResponse {
      var redirectUrl: String? = null
      var paymentId: String? = null
      var expiresAt: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // A null for any known key throws immediately, and a key seen twice keeps its last value.
        when (reader.selectName(options)) {
          0 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("redirectUrl", "redirect_url", reader)
          1 -> paymentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("paymentId", "payment_id", reader)
          2 -> expiresAt = intAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt", "expires_at", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Missing keys are only detected here, after the whole object is consumed, so
      // {"redirect_url":"u","payment_id":"p"} fails on expiresAt.
      return SaveBankingCardResponse(
        redirectUrl = redirectUrl ?: throw missingProperty("redirectUrl", "redirect_url", reader),
        paymentId = paymentId ?: throw missingProperty("paymentId", "payment_id", reader),
        expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expires_at", reader),
      )
    }

    override fun toJson(writer: JsonWriter, value_: SaveBankingCardResponse?): Unit = writer.run {
        // Writing null is refused; callers that need it use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("redirect_url")
        stringAdapter.toJson(this, value_.redirectUrl)
        name("payment_id")
        stringAdapter.toJson(this, value_.paymentId)
        name("expires_at")
        intAdapter.toJson(this, value_.expiresAt)
        endObject()
    }
}
