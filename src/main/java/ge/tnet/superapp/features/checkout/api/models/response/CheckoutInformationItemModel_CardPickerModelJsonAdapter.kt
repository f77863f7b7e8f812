/*
 * Reads and writes CheckoutInformationItemModel.CardPickerModel as a JSON object through Moshi.
 * The constructor fetches one sub-adapter per property type from the Moshi instance up front.
 * fromJson then matches each key against the options table and collects the values in locals. It
 * also tracks, in a bit mask, which properties with defaults were present. It builds the model
 * with the ordinary constructor when all of them arrived, and otherwise with the reflective
 * defaults constructor cached in constructorRef. toJson writes every property back under the same
 * snake_case keys, and that cached constructor is the only state kept between calls.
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
 * JSON adapter generated for [CheckoutInformationItemModel.CardPickerModel].
 */
class CheckoutInformationItemModel_CardPickerModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutInformationItemModel.CardPickerModel>() {
  /**
   * fromJson relies on this key order, because selectName returns the index of the matched key:
   * index 0 is description and index 8 is value. Inserting or reordering a key means renumbering
   * every branch of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "icon",
      "payload_key", "sub_title", "need_refetch", "missing_keys", "missing_keys_description",
      "title", "value")

  /**
   * This one nullable String adapter serves description, icon, sub_title and value alike.
   */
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

  @Volatile
  private var constructorRef: Constructor<CheckoutInformationItemModel.CardPickerModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutInformationItemModel.CardPickerModel)"

  override fun fromJson(reader: JsonReader): CheckoutInformationItemModel.CardPickerModel {
    // It starts as false rather than null so the reflective path can pass a non-null value to the
    // primitive boolean parameter when need_refetch is absent. In that case bit 4 stays set and
    // the constructor uses its own default instead.
    var needsRefresh: Boolean? = false

    reader.beginObject()

    // Bit n set means constructor parameter n takes its default. All bits start set, and each
    // defaulted property that is read clears its own bit.
    var mask0 = -1
    var description: String? = null
    var icon: String? = null
    var payloadType: CheckoutPayLoadType? = null
    var subtitle: String? = null
    var missingKeys: List<CheckoutPayLoadType>? = null
    var missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null
    var title: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed with their values and ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> {
          payloadType = nullableCheckoutPayLoadTypeAdapter.fromJson(reader)
          // payloadType is parameter 2, so reading it clears bit 2 (value 4), even when the JSON
          // value is null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> {
          needsRefresh = booleanAdapter.fromJson(reader)
          if (needsRefresh == null) {
            // An explicit JSON null is rejected, while an absent key is allowed and falls back to
            // the default.
            throw Util.unexpectedNull("needsRefresh", "need_refetch", reader)
          }

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          missingKeys = nullableListOfCheckoutPayLoadTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          missingKeysDescriptions =
              nullableMapOfCheckoutPayLoadTypeStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            // A JSON null title fails here with the key name; an absent title fails later, at
            // construction.
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        8 -> value = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Clearing bits 2, 4, 5 and 6 (4 + 16 + 32 + 64 = 0x74) from -1 gives 0xffffff8b, which means
    // every defaulted property arrived. needsRefresh!! cannot fail here, because bit 4 is only
    // cleared after a non-null read.
    return if (mask0 == 0xffffff8b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CheckoutInformationItemModel.CardPickerModel(
          description = description,
          icon = icon,
          payloadType = payloadType,
          subtitle = subtitle,
          needsRefresh = needsRefresh!!,
          missingKeys = missingKeys,
          missingKeysDescriptions = missingKeysDescriptions,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          value = value
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckoutInformationItemModel.CardPickerModel> =
          this.constructorRef ?:
          CheckoutInformationItemModel.CardPickerModel::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          CheckoutPayLoadType::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType!!,
          List::class.java,
          Map::class.java,
          String::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The raw mask follows the nine values, and null fills the marker parameter.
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
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      model: CheckoutInformationItemModel.CardPickerModel?) {
    // A null model is refused; callers that need a JSON null wrap the adapter with nullSafe().
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Every property is written, including null ones; whether a null-valued key appears in the
    // output depends on the writer's serializeNulls setting.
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

    writer.endObject()
  }
}
