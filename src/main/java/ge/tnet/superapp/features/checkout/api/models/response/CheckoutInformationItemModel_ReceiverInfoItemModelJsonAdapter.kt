/*
 * Reads and writes CheckoutInformationItemModel.ReceiverInfoItemModel as a JSON object through
 * Moshi, including its nested list of CheckoutReceiverInfoInputItemModel entries. fromJson routes
 * each key by its index in the options table into locals, and clears mask bits for the defaulted
 * properties it sees. It then calls either the plain constructor or the reflective defaults
 * constructor, which is looked up once and kept in constructorRef. title and items are mandatory:
 * a JSON null for either throws while reading, and an absent key throws at construction. toJson
 * emits all ten keys in the order of the options table.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter generated for [CheckoutInformationItemModel.ReceiverInfoItemModel].
 */
class CheckoutInformationItemModel_ReceiverInfoItemModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutInformationItemModel.ReceiverInfoItemModel>() {
  /**
   * The when branches in fromJson follow this order. Unlike the card and date picker models, title
   * and value sit at indices 5 and 6, ahead of missing_keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "icon",
      "payload_key", "sub_title", "need_refetch", "title", "value", "missing_keys",
      "missing_keys_description", "items")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "description")

  private val nullableCheckoutPayLoadTypeAdapter: JsonAdapter<CheckoutPayLoadType?> =
      moshi.adapter<CheckoutPayLoadType?>(CheckoutPayLoadType::class.java, emptySet(), "payloadType")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "needsRefresh")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "title")

  private val nullableListOfCheckoutPayLoadTypeAdapter:
      JsonAdapter<List<CheckoutPayLoadType>?> =
      moshi.adapter<List<CheckoutPayLoadType>?>(Types.newParameterizedType(List::class.java, CheckoutPayLoadType::class.java),
      emptySet(), "missingKeys")

  private val nullableMapOfCheckoutPayLoadTypeStringAdapter:
      JsonAdapter<Map<CheckoutPayLoadType, String>?> =
      moshi.adapter<Map<CheckoutPayLoadType, String>?>(Types.newParameterizedType(Map::class.java,
      CheckoutPayLoadType::class.java, String::class.java), emptySet(), "missingKeysDescriptions")

  /**
   * This adapter is declared non-null, and any null it returns is turned into an error in
   * fromJson.
   */
  private val listOfCheckoutReceiverInfoInputItemModelAdapter:
      JsonAdapter<List<CheckoutReceiverInfoInputItemModel>> =
      moshi.adapter<List<CheckoutReceiverInfoInputItemModel>>(Types.newParameterizedType(List::class.java,
      CheckoutReceiverInfoInputItemModel::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef:
      Constructor<CheckoutInformationItemModel.ReceiverInfoItemModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutInformationItemModel.ReceiverInfoItemModel)"

  override fun fromJson(reader: JsonReader):
      CheckoutInformationItemModel.ReceiverInfoItemModel {
    // It is kept non-null so the primitive boolean slot of the reflective call never receives null
    // when need_refetch is missing; the still-set bit 4 makes the constructor ignore this false.
    var needsRefresh: Boolean? = false

    reader.beginObject()

    // The mask starts with all bits set (all defaults requested). Reading a defaulted property
    // clears the bit matching its constructor position.
    var mask0 = -1
    var description: String? = null
    var icon: String? = null
    var payloadType: CheckoutPayLoadType? = null
    var subtitle: String? = null
    var title: String? = null
    var value: String? = null
    var missingKeys: List<CheckoutPayLoadType>? = null
    var missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null
    var items: List<CheckoutReceiverInfoInputItemModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unmatched keys are skipped with their values, so extra fields in the response are
          // tolerated.
          reader.skipName()
          reader.skipValue()
        }
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> {
          payloadType = nullableCheckoutPayLoadTypeAdapter.fromJson(reader)
          // payloadType is parameter 2, so bit 2 (value 4) is cleared whether the value read was
          // null or not.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> {
          needsRefresh = booleanAdapter.fromJson(reader)
          if (needsRefresh == null) {
            // A literal null for need_refetch is an error, whereas a missing key just leaves the
            // default in place.
            throw Util.unexpectedNull("needsRefresh", "need_refetch", reader)
          }

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            // A JSON null title throws immediately; an absent title is caught later, at
            // construction.
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        6 -> value = nullableStringAdapter.fromJson(reader)
        7 -> {
          missingKeys = nullableListOfCheckoutPayLoadTypeAdapter.fromJson(reader)
          // In this class missingKeys is parameter 7, after title and value, so bit 7 (0x80) is
          // cleared rather than bit 5.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          missingKeysDescriptions =
              nullableMapOfCheckoutPayLoadTypeStringAdapter.fromJson(reader)
          // missingKeysDescriptions is parameter 8, so bit 8 (0x100) is cleared.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          items = listOfCheckoutReceiverInfoInputItemModelAdapter.fromJson(reader)
          if (items == null) {
            // items has no default slot in the mask, so a null list is rejected, and an absent key
            // throws at construction.
            throw Util.unexpectedNull("items", "items", reader)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // -1 minus bits 2, 4, 7 and 8 (4 + 16 + 128 + 256 = 0x194) gives 0xfffffe6b. If even one of
    // those properties is missing, the mask differs and the reflective branch runs. needsRefresh!!
    // is safe here because bit 4 is cleared only after a non-null read.
    return if (mask0 == 0xfffffe6b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CheckoutInformationItemModel.ReceiverInfoItemModel(
          description = description,
          icon = icon,
          payloadType = payloadType,
          subtitle = subtitle,
          needsRefresh = needsRefresh!!,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          value = value,
          missingKeys = missingKeys,
          missingKeysDescriptions = missingKeysDescriptions,
          items = items ?: throw Util.missingProperty("items", "items", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor:
          Constructor<CheckoutInformationItemModel.ReceiverInfoItemModel> =
          this.constructorRef ?:
          CheckoutInformationItemModel.ReceiverInfoItemModel::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          CheckoutPayLoadType::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType!!,
          String::class.java,
          String::class.java,
          List::class.java,
          Map::class.java,
          List::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The arguments follow the parameter types above, then the mask and a null marker; title and
      // items are still checked so an absent key reports its JSON name.
      localConstructor.newInstance(
          description,
          icon,
          payloadType,
          subtitle,
          needsRefresh,
          title ?: throw Util.missingProperty("title", "title", reader),
          value,
          missingKeys,
          missingKeysDescriptions,
          items ?: throw Util.missingProperty("items", "items", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      model: CheckoutInformationItemModel.ReceiverInfoItemModel?) {
    // A null model is not written; callers must wrap the adapter with nullSafe() to emit JSON
    // null.
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Keys are written in the same order as the options table. Null-valued nullable properties go
    // through their adapters, and the writer's serializeNulls setting decides whether they appear.
    writer.name("description")
    nullableStringAdapter.toJson(writer, model.description)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, model.icon)
    writer.name("payload_key")
    nullableCheckoutPayLoadTypeAdapter.toJson(writer, model.payloadType)
    writer.name("sub_title")
    nullableStringAdapter.toJson(writer, model.subtitle)
    writer.name("need_refetch")
    booleanAdapter.toJson(writer, model.needsRefresh)
    writer.name("title")
    stringAdapter.toJson(writer, model.title)
    writer.name("value")
    nullableStringAdapter.toJson(writer, model.value)
    writer.name("missing_keys")
    nullableListOfCheckoutPayLoadTypeAdapter.toJson(writer, model.missingKeys)
    writer.name("missing_keys_description")
    nullableMapOfCheckoutPayLoadTypeStringAdapter.toJson(writer, model.missingKeysDescriptions)
    // items is written with the non-null list adapter, so its elements are serialized by the
    // CheckoutReceiverInfoInputItemModel adapter obtained from Moshi.
    writer.name("items")
    listOfCheckoutReceiverInfoInputItemModelAdapter.toJson(writer, model.items)

    writer.endObject()
  }
}
