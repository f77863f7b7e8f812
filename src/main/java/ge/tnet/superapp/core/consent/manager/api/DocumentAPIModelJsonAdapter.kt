/*
 * Converts DocumentAPIModel to and from JSON with Moshi's streaming reader and writer. fromJson
 * collects each known key into a local variable, picks the adapter by the key's slot in the
 * options table, and skips unknown keys. Only html is enforced: an explicit null for it fails at
 * once, and a missing key fails after the object closes. toJson writes all four keys in a fixed
 * order.
 */
package ge.tnet.superapp.core.consent.manager.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentAPIModel>() {
  /**
   * This order fixes the selectName indices: 0 version, 1 html, 2 title, 3 modifiable_link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "html", "title",
      "modifiable_link")

  /**
   * Uses the boxed Int type so a JSON null can be read into the nullable version.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  /**
   * Shared by title and modifiable_link; the last argument only labels error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): DocumentAPIModel {
    var version: Int? = null
    var html: String? = null
    var title: String? = null
    var modifiableLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> version = nullableIntAdapter.fromJson(reader)
        // A JSON null for html throws immediately, naming both the property and the key; a
        // repeated key overwrites the earlier value, as it does for every field.
        1 -> html = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("html", "html", reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> modifiableLink = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Unset nullable fields stay null, but a missing html throws; for example, {"version":1} fails
    // here after endObject.
    return DocumentAPIModel(
      version = version,
      html = html ?: throw Util.missingProperty("html", "html", reader),
      title = title,
      modifiableLink = modifiableLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocumentAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("modifiable_link")
    nullableStringAdapter.toJson(writer, value_.modifiableLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DocumentAPIModel").append(')') }
}
