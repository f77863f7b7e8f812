/*
 * Reads and writes TemplateContentModel JSON field by field, using adapters fetched once from
 * Moshi in the constructor. fromJson stores each of the ten known keys in a nullable local while
 * walking the object. It then requires id, type, title, debt, payment_type and is_vehicle before
 * building the model, while image, additional_data, abonentCode and group may be absent or null.
 * toJson writes all ten keys in the order of options.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import app.payment.model.PaymentCategory
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("unused")
class MelsaRixResponse_TemplateContentModelJsonAdapter(moshi: Moshi) : JsonAdapter<MelsaRixResponse.TemplateContentModel>() {
  /**
   * Indices follow this list: debt is 3 and image is 4, the reverse of the group adapter, so the
   * when branches in fromJson must change with any reorder here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id","type","title","debt","image",
      "payment_type","additional_data","is_vehicle","abonentCode","group")

  private val __string_nonNull_Adapter: JsonAdapter<String>

  private val GroupAndTemplateType_nonNull_Adapter: JsonAdapter<GroupAndTemplateType>

  private val DebtModel_nonNull_Adapter: JsonAdapter<DebtModel>

  private val ImageModel_nullable_Adapter: JsonAdapter<ImageModel?>

  private val PaymentCategory_nonNull_Adapter: JsonAdapter<PaymentCategory>

  private val TemplatesAdditionalData_nullable_Adapter: JsonAdapter<TemplatesAdditionalData?>

  private val Boolean_nonNull_Adapter: JsonAdapter<Boolean>

  private val __string_nullable_Adapter: JsonAdapter<String?>

  private val GroupModel_nullable_Adapter: JsonAdapter<GroupModel?>

  init {
    // Shared by id and title; the last argument only labels the field in lookup errors.
    __string_nonNull_Adapter = moshi.adapter(String::class.java,setOf(), "id")
    GroupAndTemplateType_nonNull_Adapter = moshi.adapter(GroupAndTemplateType::class.java,setOf(),
        "dataType")
    DebtModel_nonNull_Adapter = moshi.adapter(DebtModel::class.java,setOf(), "debt")
    ImageModel_nullable_Adapter = moshi.adapter(ImageModel::class.java,setOf(), "image")
    PaymentCategory_nonNull_Adapter = moshi.adapter(PaymentCategory::class.java,setOf(),
        "paymentType")
    TemplatesAdditionalData_nullable_Adapter = moshi.adapter(TemplatesAdditionalData::class.java,
        setOf(), "additionalData")
    // javaPrimitiveType asks Moshi for the primitive boolean adapter, since isVehicle is a
    // non-null Boolean.
    Boolean_nonNull_Adapter =
        moshi.adapter(Boolean::class.javaPrimitiveType,setOf(), "isVehicle")
    // Same String lookup as the id adapter; only the branch for key 8 differs, keeping null
    // instead of throwing.
    __string_nullable_Adapter = moshi.adapter(String::class.java,setOf(), "abonentCode")
    GroupModel_nullable_Adapter = moshi.adapter(GroupModel::class.java,setOf(), "group")
  }

  override fun fromJson(reader: JsonReader): MelsaRixResponse.TemplateContentModel {
    var _id: String? = null
    var _type: GroupAndTemplateType? = null
    var _title: String? = null
    var _debt: DebtModel? = null
    var _image: ImageModel? = null
    var _paymentType: PaymentCategory? = null
    var _additionalData: TemplatesAdditionalData? = null
    // Boxed so that a missing is_vehicle key stays null and can be told apart from false.
    var _isVehicle: Boolean? = null
    var _abonentCode: String? = null
    var _group: GroupModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        // A JSON null for a required key throws at once; a later duplicate key overwrites an
        // earlier value.
        0 -> _id = __string_nonNull_Adapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
            reader)
        1 -> _type = GroupAndTemplateType_nonNull_Adapter.fromJson(reader) ?:
            throw unexpectedNull("dataType", "type", reader)
        2 -> _title = __string_nonNull_Adapter.fromJson(reader) ?: throw unexpectedNull("title",
            "title", reader)
        3 -> _debt = DebtModel_nonNull_Adapter.fromJson(reader) ?: throw unexpectedNull("debt", "debt",
            reader)
        4 -> _image = ImageModel_nullable_Adapter.fromJson(reader)
        5 -> _paymentType = PaymentCategory_nonNull_Adapter.fromJson(reader) ?:
            throw unexpectedNull("paymentType", "payment_type", reader)
        // Optional field: a null result is kept and no error is raised.
        6 -> _additionalData = TemplatesAdditionalData_nullable_Adapter.fromJson(reader)
        7 -> _isVehicle =
            Boolean_nonNull_Adapter.fromJson(reader)
            ?: throw unexpectedNull("isVehicle", "is_vehicle", reader)
        8 -> _abonentCode = __string_nullable_Adapter.fromJson(reader)
        9 -> _group = GroupModel_nullable_Adapter.fromJson(reader)
        -1 -> {
          // Unknown keys are consumed name and value together, so the reader stays aligned for the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order; for example, an object lacking only
    // is_vehicle passes id through paymentType and fails with missingProperty at isVehicle.
    return MelsaRixResponse.TemplateContentModel(
      id = _id ?: throw missingProperty("id", "id", reader),
      dataType = _type ?: throw missingProperty("dataType", "type", reader),
      title = _title ?: throw missingProperty("title", "title", reader),
      debt = _debt ?: throw missingProperty("debt", "debt", reader),
      image = _image,
      paymentType = _paymentType ?: throw missingProperty("paymentType", "payment_type", reader),
      additionalData = _additionalData,
      isVehicle = _isVehicle ?: throw missingProperty("isVehicle", "is_vehicle", reader),
      abonentCode = _abonentCode,
      group = _group
    )
  }

  override fun toJson(writer: JsonWriter, `value`: MelsaRixResponse.TemplateContentModel?):
      Unit {
    // Nullable values need a nullSafe wrapper around this adapter.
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
    writer.name("debt")
    DebtModel_nonNull_Adapter.toJson(writer, value.debt)
    writer.name("image")
    ImageModel_nullable_Adapter.toJson(writer, value.image)
    writer.name("payment_type")
    PaymentCategory_nonNull_Adapter.toJson(writer, value.paymentType)
    writer.name("additional_data")
    TemplatesAdditionalData_nullable_Adapter.toJson(writer, value.additionalData)
    writer.name("is_vehicle")
    Boolean_nonNull_Adapter.toJson(writer,
        value.isVehicle)
    writer.name("abonentCode")
    __string_nullable_Adapter.toJson(writer, value.abonentCode)
    writer.name("group")
    GroupModel_nullable_Adapter.toJson(writer, value.group)
    writer.endObject()
  }

  /**
   * Names the model this adapter handles; 69 only presizes the builder.
   */
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("MelsaRixResponse.TemplateContentModel").append(')') }
}
