/*
 * Converts GroupFilesModel to and from a JSON object with the keys type, background_color,
 * is_selected and image. fromJson fills a nullable local for each key and skips keys it does not
 * know. After endObject it requires every value except background_color. toJson always emits all
 * four names in the same order and passes FileSourceType and ImageModel to the adapters Moshi
 * resolves for them.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import filesource.FileSourceType

import ge.tnet.superapp.core.api.model.image.ImageModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GroupFilesModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupFilesModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "background_color",
      "is_selected", "image")

  private val typeAdapter: JsonAdapter<FileSourceType> = moshi.adapter(FileSourceType::class.java,
      emptySet(), "type")

  private val backgroundColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundColor")

  /**
   * This adapter is looked up for the primitive boolean type, and the nullable local in fromJson
   * is what tells an absent is_selected apart from false.
   */
  private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  private val imageAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java,
      emptySet(), "image")

  override fun fromJson(reader: JsonReader): GroupFilesModel {
    var type: FileSourceType? = null
    var backgroundColor: String? = null
    var isSelected: Boolean? = null
    var image: ImageModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        // A null or absent background_color is kept as null rather than rejected.
        1 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
        // unexpectedNull receives the Kotlin name first and the JSON key second, so errors show
        // both isSelected and is_selected.
        2 -> isSelected = isSelectedAdapter.fromJson(reader) ?: throw unexpectedNull("isSelected",
            "is_selected", reader)
        3 -> image = imageAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupFilesModel(
        type = type ?: throw missingProperty("type", "type", reader),
        backgroundColor = backgroundColor,
        isSelected = isSelected ?: throw missingProperty("isSelected", "is_selected", reader),
        image = image ?: throw missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupFilesModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("background_color")
    backgroundColorAdapter.toJson(writer, value_.backgroundColor)
    writer.name("is_selected")
    isSelectedAdapter.toJson(writer, value_.isSelected)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * 37 is 21 prefix characters, plus 15 for GroupFilesModel, plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GroupFilesModel").append(')') }
}
