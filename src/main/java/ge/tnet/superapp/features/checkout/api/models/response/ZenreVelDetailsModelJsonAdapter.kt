/*
 * Reads and writes ZenreVelDetailsModel as a JSON object keyed departures_at and arrives_at, and
 * maps those keys to the camelCase properties. One shared string adapter handles both values. The
 * strings pass through as they are, with no date parsing or validation.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ZenreVelDetailsModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ZenreVelDetailsModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("departures_at",
      "arrives_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "departuresAt")

  override fun toString(): String = "GeneratedJsonAdapter(ZenreVelDetailsModel)"

  public override fun fromJson(reader: JsonReader): ZenreVelDetailsModel {
    var departuresAt: String? = null
    var arrivesAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is departures_at and 1 is arrives_at, matching the order given to options.
      // Reordering that list without changing these branches would swap the two fields. Unknown
      // keys are skipped along with their whole value, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> departuresAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departuresAt",
            "departures_at", reader)
        1 -> arrivesAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivesAt",
            "arrives_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing-key checks run only here, after endObject. An object that lacks arrives_at therefore
    // fails with missingProperty, which names both the property and the JSON key.
    reader.endObject()
    return ZenreVelDetailsModel(
        departuresAt = departuresAt ?: throw Util.missingProperty("departuresAt", "departures_at",
            reader),
        arrivesAt = arrivesAt ?: throw Util.missingProperty("arrivesAt", "arrives_at", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ZenreVelDetailsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("departures_at")
    stringAdapter.toJson(writer, value_.departuresAt)
    writer.name("arrives_at")
    stringAdapter.toJson(writer, value_.arrivesAt)
    writer.endObject()
  }
}
