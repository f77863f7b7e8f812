/*
 * Converts CheckoutInformationItemModel.MultipleCustomerInfoModel to and from a JSON object with
 * ten keys; title and items are required and non-null. fromJson reads each recognised key into a
 * local. It records in mask0 which of four keys appeared: payload_key, need_refetch, missing_keys
 * and missing_keys_description. If all four appeared, it calls the primary constructor directly.
 * Otherwise it calls Kotlin's default-argument constructor through reflection and caches that
 * constructor in constructorRef, so absent keys take the class's own defaults. toJson writes all
 * ten keys in a fixed order.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import java.lang.reflect.Constructor

public class CheckoutInformationItemModel_MultipleCustomerInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutInformationItemModel.MultipleCustomerInfoModel>() {
  /**
   * selectName returns the position of a key in this list, and the when branches in fromJson map
   * positions 0 to 9 onto the constructor parameters in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "sub_title",
      "description", "payload_key", "need_refetch", "value", "missing_keys",
      "missing_keys_description", "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableCheckoutPayLoadTypeAdapter: JsonAdapter<CheckoutPayLoadType?> =
      moshi.adapter(CheckoutPayLoadType::class.java, emptySet(), "payloadType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "needsRefresh")

  private val nullableListOfCheckoutPayLoadTypeAdapter: JsonAdapter<List<CheckoutPayLoadType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutPayLoadType::class.java), emptySet(),
      "missingKeys")

  private val nullableMapOfCheckoutPayLoadTypeStringAdapter: JsonAdapter<Map<CheckoutPayLoadType,
      String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, CheckoutPayLoadType::class.java,
      String::class.java), emptySet(), "missingKeysDescriptions")

  private val listOfCheckoutShippingDatePickerItemModelAdapter:
      JsonAdapter<List<CheckoutShippingDatePickerItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutShippingDatePickerItemModel::class.java),
      emptySet(), "items")

  /**
   * The default-argument constructor is looked up on the first call that needs it. Volatile
   * publishes the cached reference across threads, and concurrent first calls may each look it up
   * before one write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CheckoutInformationItemModel.MultipleCustomerInfoModel>? =
      null

  override fun toString(): String =
      "GeneratedJsonAdapter(CheckoutInformationItemModel.MultipleCustomerInfoModel)"

  override fun fromJson(reader: JsonReader): CheckoutInformationItemModel.MultipleCustomerInfoModel {
    var icon: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var payloadType: CheckoutPayLoadType? = null
    // Starts at false rather than null so the later !! cannot fail. When need_refetch is absent,
    // this placeholder is passed but ignored, because its mask bit stays set.
    var needsRefresh: Boolean? = false
    var value: String? = null
    var missingKeys: List<CheckoutPayLoadType>? = null
    var missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null
    var items: List<CheckoutShippingDatePickerItemModel>? = null
    // Bit n set means parameter n takes its default. Starting from -1, every bit is set, and
    // reading keys 4, 5, 7 or 8 clears bit 0x10, 0x20, 0x80 or 0x100.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> icon = nullableStringAdapter.fromJson(reader)
        // A JSON null for a required key fails at once, unlike the missingProperty error raised
        // after the loop when the key never appears.
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> subtitle = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> {
          payloadType = nullableCheckoutPayLoadTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          needsRefresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needsRefresh", "need_refetch",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> value = nullableStringAdapter.fromJson(reader)
        7 -> {
          missingKeys = nullableListOfCheckoutPayLoadTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          missingKeysDescriptions =
              nullableMapOfCheckoutPayLoadTypeStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> items = listOfCheckoutShippingDatePickerItemModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
      }
    }
    reader.endObject()
    // -433 is -1 with the bits 0x10+0x20+0x80+0x100 = 432 cleared, so all four defaultable keys
    // were present. For example, if only missing_keys is absent, bit 0x80 stays set, mask0 is
    // -305, and the reflective path runs.
    if (mask0 == -433) {
      return CheckoutInformationItemModel.MultipleCustomerInfoModel(
          icon = icon,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          subtitle = subtitle,
          description = description,
          payloadType = payloadType,
          needsRefresh = needsRefresh!!,
          value = value,
          missingKeys = missingKeys,
          missingKeysDescriptions = missingKeysDescriptions,
          items = items ?: throw Util.missingProperty("items", "items", reader)
      )
    } else {
      // The parameter types must match exactly: the ten properties, then the Int mask and the
      // DefaultConstructorMarker that Kotlin appends to default-argument constructors.
      val localConstructorRef =
          this.constructorRef ?:
          CheckoutInformationItemModel.MultipleCustomerInfoModel::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          CheckoutPayLoadType::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          List::class.java, Map::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are still checked here. mask0 tells the constructor which arguments to
      // replace with defaults, and the final null fills the marker parameter.
      return localConstructorRef.newInstance(
          icon,
          title ?: throw Util.missingProperty("title", "title", reader),
          subtitle,
          description,
          payloadType,
          needsRefresh,
          value,
          missingKeys,
          missingKeysDescriptions,
          items ?: throw Util.missingProperty("items", "items", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Emits the keys in the same order as options; whether null values appear in the output depends
   * on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter,
      value_: CheckoutInformationItemModel.MultipleCustomerInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sub_title")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("payload_key")
    nullableCheckoutPayLoadTypeAdapter.toJson(writer, value_.payloadType)
    writer.name("need_refetch")
    booleanAdapter.toJson(writer, value_.needsRefresh)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("missing_keys")
    nullableListOfCheckoutPayLoadTypeAdapter.toJson(writer, value_.missingKeys)
    writer.name("missing_keys_description")
    nullableMapOfCheckoutPayLoadTypeStringAdapter.toJson(writer, value_.missingKeysDescriptions)
    writer.name("items")
    listOfCheckoutShippingDatePickerItemModelAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
