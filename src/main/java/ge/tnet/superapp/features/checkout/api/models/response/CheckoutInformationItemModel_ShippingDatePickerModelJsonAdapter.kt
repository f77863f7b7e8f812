/*
 * Reads and writes CheckoutInformationItemModel.ShippingDatePickerModel as a JSON object through
 * Moshi, including its required list of CheckoutShippingDatePickerItemModel entries. Sub-adapters
 * come from the Moshi instance at construction. fromJson reads the keys into locals by index and
 * tracks absent defaulted properties in a bit mask. When all of them are present it uses the
 * normal constructor; otherwise it uses the reflective defaults constructor, which is cached in
 * constructorRef after the first lookup. toJson writes every property back in the options order.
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
 * JSON adapter generated for [CheckoutInformationItemModel.ShippingDatePickerModel].
 */
class CheckoutInformationItemModel_ShippingDatePickerModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutInformationItemModel.ShippingDatePickerModel>() {
  /**
   * Branch numbers in fromJson are positions in this list: the same first nine keys as the card
   * picker, plus items at index 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "icon",
      "payload_key", "sub_title", "need_refetch", "missing_keys", "missing_keys_description",
      "title", "value", "items")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "description")

  private val nullableCheckoutPayLoadTypeAdapter: JsonAdapter<CheckoutPayLoadType?> =
      moshi.adapter<CheckoutPayLoadType?>(CheckoutPayLoadType::class.java, emptySet(), "payloadType")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "needsRefresh")

  private val nullableListOfCheckoutPayLoadTypeAdapter:
      JsonAdapter<List<CheckoutPayLoadType>?> =
      moshi.adapter<List<CheckoutPayLoadType>?>(Types.newParameterizedType(List::class.java, CheckoutPayLoadType::class.java),
      emptySet(), "missingKeys")

  private val nullableMapOfCheckoutPayLoadTypeStringAdapter:
      JsonAdapter<Map<CheckoutPayLoadType, String>?> =
      moshi.adapter<Map<CheckoutPayLoadType, String>?>(Types.newParameterizedType(Map::class.java,
      CheckoutPayLoadType::class.java, String::class.java), emptySet(), "missingKeysDescriptions")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "title")

  /**
   * Each date entry is parsed by whatever adapter Moshi supplies for
   * CheckoutShippingDatePickerItemModel; a null result from this non-null list adapter is turned
   * into an error in fromJson.
   */
  private val listOfCheckoutShippingDatePickerItemModelAdapter:
      JsonAdapter<List<CheckoutShippingDatePickerItemModel>> =
      moshi.adapter<List<CheckoutShippingDatePickerItemModel>>(Types.newParameterizedType(List::class.java,
      CheckoutShippingDatePickerItemModel::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef:
      Constructor<CheckoutInformationItemModel.ShippingDatePickerModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutInformationItemModel.ShippingDatePickerModel)"

  override fun fromJson(reader: JsonReader): CheckoutInformationItemModel.ShippingDatePickerModel {
    // The placeholder false keeps the primitive boolean argument non-null for the reflective call
    // when need_refetch is absent. Because bit 4 remains set in that case, the constructor
    // discards it and applies its default.
    var needsRefresh: Boolean? = false

    reader.beginObject()

    // A set bit asks the constructor to use the default for that parameter position. Starting at
    // -1 requests every default, and reads clear bits one by one.
    var mask0 = -1
    var description: String? = null
    var icon: String? = null
    var payloadType: CheckoutPayLoadType? = null
    var subtitle: String? = null
    var missingKeys: List<CheckoutPayLoadType>? = null
    var missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null
    var title: String? = null
    var value: String? = null
    var items: List<CheckoutShippingDatePickerItemModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Keys outside options are read past, together with their values, and dropped.
          reader.skipValue()
        }
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> {
          payloadType = nullableCheckoutPayLoadTypeAdapter.fromJson(reader)
          // Reading payloadType clears bit 2 (value 4), even for a JSON null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> {
          needsRefresh = booleanAdapter.fromJson(reader)
          if (needsRefresh == null) {
            // need_refetch may be absent but not null; a null value throws with both the property
            // name and the JSON key.
            throw Util.unexpectedNull("needsRefresh", "need_refetch", reader)
          }

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          missingKeys = nullableListOfCheckoutPayLoadTypeAdapter.fromJson(reader)
          // missingKeys is parameter 5, so reading it clears bit 5 (0x20).
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          missingKeysDescriptions =
              nullableMapOfCheckoutPayLoadTypeStringAdapter.fromJson(reader)
          // missingKeysDescriptions is parameter 6, so reading it clears bit 6 (0x40).
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            // A JSON null title throws here; a missing title throws at construction.
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        8 -> value = nullableStringAdapter.fromJson(reader)
        9 -> {
          items = listOfCheckoutShippingDatePickerItemModelAdapter.fromJson(reader)
          if (items == null) {
            // items is mandatory, since it has no mask bit: a null list throws here, and an absent
            // key throws when the model is built.
            throw Util.unexpectedNull("items", "items", reader)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The parameter positions match the card picker, so the same bits 2, 4, 5 and 6 are involved:
    // -1 with 0x74 cleared is 0xffffff8b. The items parameter does not change the mask, and
    // needsRefresh!! holds because bit 4 is cleared only after a non-null read.
    return if (mask0 == 0xffffff8b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CheckoutInformationItemModel.ShippingDatePickerModel(
          description = description,
          icon = icon,
          payloadType = payloadType,
          subtitle = subtitle,
          needsRefresh = needsRefresh!!,
          missingKeys = missingKeys,
          missingKeysDescriptions = missingKeysDescriptions,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          value = value,
          items = items ?: throw Util.missingProperty("items", "items", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor:
          Constructor<CheckoutInformationItemModel.ShippingDatePickerModel> =
          this.constructorRef ?:
          CheckoutInformationItemModel.ShippingDatePickerModel::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          CheckoutPayLoadType::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType!!,
          List::class.java,
          Map::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask goes after the ten values, with null as the marker argument; the title and items
      // checks here report which JSON key was missing.
      localConstructor.newInstance(
          description,
          icon,
          payloadType,
          subtitle,
          needsRefresh,
          missingKeys,
          missingKeysDescriptions,
          title ?: throw Util.missingProperty("title", "title", reader),
          value,
          items ?: throw Util.missingProperty("items", "items", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      model: CheckoutInformationItemModel.ShippingDatePickerModel?) {
    // Writing a null model throws; nullSafe() is the route for emitting JSON null.
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // All keys are written in options order, with items last. Null-valued nullable properties are
    // passed on to their adapters, and the writer's serializeNulls flag decides whether they
    // appear in the output.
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
    writer.name("missing_keys")
    nullableListOfCheckoutPayLoadTypeAdapter.toJson(writer, model.missingKeys)
    writer.name("missing_keys_description")
    nullableMapOfCheckoutPayLoadTypeStringAdapter.toJson(writer, model.missingKeysDescriptions)
    writer.name("title")
    stringAdapter.toJson(writer, model.title)
    writer.name("value")
    nullableStringAdapter.toJson(writer, model.value)
    writer.name("items")
    listOfCheckoutShippingDatePickerItemModelAdapter.toJson(writer, model.items)

    writer.endObject()
  }
}
