/*
 * Reads and writes EditGroupRequestBody as a JSON object with the keys title, templates and
 * image_id. fromJson collects each key into a nullable local. After endObject it requires only
 * title, and templates and image_id stay null when they are absent or null. toJson always writes
 * all three names in a fixed order.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EditGroupRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditGroupRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "templates",
      "image_id")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The parameterized List<String> type lets Moshi choose an adapter that reads each array element
   * as a String.
   */
  private val templatesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "templates")

  /**
   * The lookup name is the Kotlin property imageId, while the JSON key stays image_id.
   */
  private val imageIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageId")

  override fun fromJson(reader: JsonReader): EditGroupRequestBody {
    var title: String? = null
    var templates: List<String>? = null
    var imageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key is repeated in the input, it is read again and the later value replaces the
      // earlier one.
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        1 -> templates = templatesAdapter.fromJson(reader)
        2 -> imageId = imageIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditGroupRequestBody(
        title = title ?: throw missingProperty("title", "title", reader),
        templates = templates,
        imageId = imageId
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditGroupRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    // Whether a null list or null image id keeps its name in the output depends on the writer's
    // serializeNulls setting.
    writer.name("templates")
    templatesAdapter.toJson(writer, value_.templates)
    writer.name("image_id")
    imageIdAdapter.toJson(writer, value_.imageId)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EditGroupRequestBody").append(')') }
}
