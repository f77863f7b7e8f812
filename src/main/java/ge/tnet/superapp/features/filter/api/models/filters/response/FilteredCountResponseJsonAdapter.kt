/*
 * Decodes a JSON object holding one count key into FilteredCountResponse and writes it back. The
 * loop reads keys until the object ends and skips every key except count. The value is checked
 * only once the object is closed, so a response without count throws.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class FilteredCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FilteredCountResponse>() {
  private val options: Options = Options.of("count")

  /**
   * Moshi's Int adapter reads the JSON number; a value that is not a whole number within Int range
   * makes the read fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "count")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(FilteredCountResponse)") }

  public override fun fromJson(reader: JsonReader): FilteredCountResponse {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for count fails here rather than defaulting to zero.
        0 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"count":5,"extra":1} skips extra and gives count 5, while {} throws
    // missingProperty.
    return FilteredCountResponse(
      count = count ?: throw missingProperty("count", "count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FilteredCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
