/*
 * Maps EditGroupResponse to and from a six-key JSON object and hands nested values to the adapters
 * Moshi supplies for GroupsType, GroupsAdditionalDataModel, ImageModel and DebtModel. fromJson
 * stores each recognized key in a nullable local and skips unknown ones. Only after endObject does
 * it check the four required values, so the order of keys in the input does not matter. toJson
 * writes the keys in the same order as options.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EditGroupResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditGroupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title",
      "additional_data", "image", "debt")

  /**
   * This single String adapter serves both id and title, since both properties are non-null
   * strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val typeAdapter: JsonAdapter<GroupsType> = moshi.adapter(GroupsType::class.java,
      emptySet(), "type")

  private val additionalDataAdapter: JsonAdapter<GroupsAdditionalDataModel?> =
      moshi.adapter(GroupsAdditionalDataModel::class.java, emptySet(), "additionalData")

  private val imageAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java,
      emptySet(), "image")

  private val debtAdapter: JsonAdapter<DebtModel> = moshi.adapter(DebtModel::class.java, emptySet(),
      "debt")

  /**
   * An explicit JSON null for id, type, title or debt fails at once through unexpectedNull. A key
   * that never appears fails later through missingProperty. For example, an object with id, type
   * and title but no debt key finishes the loop and then fails on debt.
   */
  override fun fromJson(reader: JsonReader): EditGroupResponse {
    var id: String? = null
    var type: GroupsType? = null
    var title: String? = null
    var additionalData: GroupsAdditionalDataModel? = null
    var image: ImageModel? = null
    var debt: DebtModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        // Index 2 is title, the third entry in options, so the branch indices must stay in step
        // with that list.
        2 -> title = idAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        // Nullable nested values are assigned as returned, so a JSON null leaves them null.
        3 -> additionalData = additionalDataAdapter.fromJson(reader)
        4 -> image = imageAdapter.fromJson(reader)
        5 -> debt = debtAdapter.fromJson(reader) ?: throw unexpectedNull("debt", "debt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditGroupResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        additionalData = additionalData,
        image = image,
        debt = debt ?: throw missingProperty("debt", "debt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("title")
    idAdapter.toJson(writer, value_.title)
    writer.name("additional_data")
    additionalDataAdapter.toJson(writer, value_.additionalData)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("debt")
    debtAdapter.toJson(writer, value_.debt)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 prefix characters, 17 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EditGroupResponse").append(')') }
}
