/*
 * Converts PreviewResponse to and from a JSON object with one "url" string. fromJson scans every
 * key, keeps the last non-null "url" and skips all other keys. It builds the object only if "url"
 * was seen. toJson writes that one key back.
 */
package ge.tnet.superapp.features.wowchy.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PreviewResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreviewResponse>() {
  /**
   * selectName returns a key's position in this list, so 0 means "url" and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(PreviewResponse)"

  override fun fromJson(reader: JsonReader): PreviewResponse {
    var url: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its whole value, including nested objects or arrays, are consumed so
          // the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
      }
    }
    reader.endObject()
    // An input such as {} leaves url null here, so missingProperty throws instead of building the
    // object.
    return PreviewResponse(url = url ?: throw Util.missingProperty("url", "url", reader))
  }

  override fun toJson(
    writer: JsonWriter,
    value_: PreviewResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
