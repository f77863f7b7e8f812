/*
 * Converts LinkAPIModel to and from a JSON object with the keys "target" and "url", handing each
 * value to an adapter taken from the supplied Moshi instance. Reading collects both values, skips
 * unknown keys and builds the model only after the object closes. Writing always emits both keys
 * in that order.
 */
package ge.tnet.superapp.core.api.model.link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<LinkAPIModel>() {
  /**
   * The key order here fixes the indices matched in fromJson: 0 is target and 1 is url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target", "url")

  private val linkAPITypeAdapter: JsonAdapter<LinkAPIType> =
      moshi.adapter(LinkAPIType::class.java, emptySet(), "target")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LinkAPIModel").append(')')
  }

  override fun fromJson(reader: JsonReader): LinkAPIModel {
    var target: LinkAPIType? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while a repeated key simply overwrites the earlier
        // value.
        0 -> target = linkAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
            "target", reader)

        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "url", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws a missing-property
    // error that names it.
    return LinkAPIModel(
        target = target ?: throw Util.missingProperty("target",
            "target", reader),
        url = url ?: throw Util.missingProperty("url",
            "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LinkAPIModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target")
    linkAPITypeAdapter.toJson(writer, value.target)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
