/*
 * Converts GroupContentModel to and from JSON field by field. The constructor fetches one adapter
 * per field type from Moshi, and both directions reuse those adapters for every object. fromJson
 * gathers each known key into a nullable local while walking the object and builds the model only
 * after endObject, so keys may come in any order and unknown keys are dropped. toJson writes the
 * seven keys back in the order listed in options.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupsAdditionalDataModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplatesListResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("unused")
class MelsaRixResponse_GroupContentModelJsonAdapter(moshi: Moshi) : JsonAdapter<MelsaRixResponse.GroupContentModel>() {
  /**
   * The position of each name is the index selectName returns, from 0 for id to 6 for templates,
   * so adding or moving a name means renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id","type","title","image","debt",
      "additional_data","templates")

  private val __string_nonNull_Adapter: JsonAdapter<String>

  private val GroupAndTemplateType_nonNull_Adapter: JsonAdapter<GroupAndTemplateType>

  private val ImageModel_nullable_Adapter: JsonAdapter<ImageModel?>

  private val DebtModel_nonNull_Adapter: JsonAdapter<DebtModel>

  private val GroupsAdditionalDataModel_nonNull_Adapter: JsonAdapter<GroupsAdditionalDataModel>

  private val TemplatesListResponse_list_Adapter: JsonAdapter<List<TemplatesListResponse>>

  init {
    // This one String adapter serves both id and title; the last argument only labels the field in
    // lookup errors.
    __string_nonNull_Adapter = moshi.adapter(String::class.java,setOf(), "id")
    GroupAndTemplateType_nonNull_Adapter = moshi.adapter(GroupAndTemplateType::class.java,setOf(),
        "dataType")
    // Results from this adapter are stored even when null, since image is the only optional field
    // here.
    ImageModel_nullable_Adapter = moshi.adapter(ImageModel::class.java,setOf(), "image")
    DebtModel_nonNull_Adapter = moshi.adapter(DebtModel::class.java,setOf(), "debt")
    GroupsAdditionalDataModel_nonNull_Adapter = moshi.adapter(GroupsAdditionalDataModel::class.java,
        setOf(), "additionalDataModel")
    // A List<TemplatesListResponse> needs a parameterized type, not a plain class, so that Moshi
    // can find the element adapter.
    TemplatesListResponse_list_Adapter =
        moshi.adapter(Types.newParameterizedType(List::class.java, TemplatesListResponse::class.java),
        setOf(), "templates")
  }

  override fun fromJson(reader: JsonReader): MelsaRixResponse.GroupContentModel {
    var _id: String? = null
    var _type: GroupAndTemplateType? = null
    var _title: String? = null
    var _image: ImageModel? = null
    var _debt: DebtModel? = null
    var _additionalDataModel: GroupsAdditionalDataModel? = null
    var _templates: List<TemplatesListResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        // A JSON null for a required key throws at once, naming both the property and its JSON
        // key.
        0 -> _id = __string_nonNull_Adapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
            reader)
        1 -> _type = GroupAndTemplateType_nonNull_Adapter.fromJson(reader) ?:
            throw unexpectedNull("dataType", "type", reader)
        2 -> _title = __string_nonNull_Adapter.fromJson(reader) ?: throw unexpectedNull("title",
            "title", reader)
        3 -> _image = ImageModel_nullable_Adapter.fromJson(reader)
        4 -> _debt = DebtModel_nonNull_Adapter.fromJson(reader) ?: throw unexpectedNull("debt", "debt",
            reader)
        5 -> _additionalDataModel = GroupsAdditionalDataModel_nonNull_Adapter.fromJson(reader) ?:
            throw unexpectedNull("additionalDataModel", "additional_data", reader)
        6 -> _templates = TemplatesListResponse_list_Adapter.fromJson(reader) ?:
            throw unexpectedNull("templates", "templates", reader)
        -1 -> {
          // Both the name and its whole value, nested objects included, must be consumed to keep
          // the reader in step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that were never seen throw missingProperty, checked in argument order; an
    // object with every key but templates passes id through additional_data and fails at
    // templates.
    return MelsaRixResponse.GroupContentModel(
      id = _id ?: throw missingProperty("id", "id", reader),
      dataType = _type ?: throw missingProperty("dataType", "type", reader),
      title = _title ?: throw missingProperty("title", "title", reader),
      image = _image,
      debt = _debt ?: throw missingProperty("debt", "debt", reader),
      additionalDataModel = _additionalDataModel ?: throw missingProperty("additionalDataModel",
          "additional_data", reader),
      templates = _templates ?: throw missingProperty("templates", "templates", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: MelsaRixResponse.GroupContentModel?):
      Unit {
    // Null must be handled by a nullSafe wrapper around this adapter, as the message says.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    __string_nonNull_Adapter.toJson(writer, value.id)
    writer.name("type")
    GroupAndTemplateType_nonNull_Adapter.toJson(writer, value.dataType)
    writer.name("title")
    __string_nonNull_Adapter.toJson(writer, value.title)
    writer.name("image")
    ImageModel_nullable_Adapter.toJson(writer, value.image)
    writer.name("debt")
    DebtModel_nonNull_Adapter.toJson(writer, value.debt)
    writer.name("additional_data")
    GroupsAdditionalDataModel_nonNull_Adapter.toJson(writer, value.additionalDataModel)
    writer.name("templates")
    TemplatesListResponse_list_Adapter.toJson(writer, value.templates)
    writer.endObject()
  }

  /**
   * Names the model this adapter handles; 66 only presizes the builder.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("MelsaRixResponse.GroupContentModel").append(')') }
}
