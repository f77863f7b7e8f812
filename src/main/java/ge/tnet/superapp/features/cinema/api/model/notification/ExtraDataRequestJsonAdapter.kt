/*
 * Converts ExtraDataRequest to and from a one-key JSON object, using a String adapter looked up
 * once from Moshi. Reading skips unknown keys and requires cinema_id to be present and non-null.
 * Writing always emits that key.
 */
package ge.tnet.superapp.features.cinema.api.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExtraDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraDataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cinema_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cinemaId")

  public override fun toString(): String = "GeneratedJsonAdapter(ExtraDataRequest)"

  public override fun fromJson(reader: JsonReader): ExtraDataRequest {
    var cinemaId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value and an absent key fail differently: {"cinema_id":null} throws
        // unexpectedNull here, while {} passes the loop and throws missingProperty below.
        0 -> cinemaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cinemaId",
            "cinema_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExtraDataRequest(
        cinemaId = cinemaId ?: throw Util.missingProperty("cinemaId", "cinema_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExtraDataRequest?) {
    // Null values are refused; wrap the adapter with nullSafe() when a null must be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cinema_id")
    stringAdapter.toJson(writer, value_.cinemaId)
    writer.endObject()
  }
}
