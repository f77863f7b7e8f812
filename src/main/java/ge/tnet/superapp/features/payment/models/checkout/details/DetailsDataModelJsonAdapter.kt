/*
 * Serialises DetailsDataModel to and from a flat JSON object with twelve snake_case keys through
 * Moshi. fromJson matches each name against the options table by index, decodes the value with one
 * of five nullable delegate adapters and clears that index's bit in a mask, skipping unknown keys.
 * After the object closes, the mask selects either the direct constructor or a reflectively found
 * synthetic constructor that fills in defaults for keys never seen. toJson writes all twelve keys
 * in the same order as the options table.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class DetailsDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DetailsDataModel>() {
  /**
   * Index order here must match the when branches in fromJson and the bit positions in mask0:
   * "field" is index 0 and bit 0x1, "description" is index 11 and bit 0x800.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field", "value",
      "placeholder", "field_type", "field_sub_type", "field_validations", "additional_data",
      "checked", "delivery_date", "delivery_price", "title", "description")

  private val nullableDetailsFieldAdapter: JsonAdapter<DetailsField?> =
      moshi.adapter(DetailsField::class.java, emptySet(), "field")

  /**
   * One String adapter is shared by all eight String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  /**
   * Built for the parameterised List<String> type so each element decodes as a String.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "field_validations")

  private val nullableDetailsAdditionalDataModelAdapter:
      JsonAdapter<DetailsAdditionalDataModel?> =
      moshi.adapter(DetailsAdditionalDataModel::class.java, emptySet(), "additional_data")

  /**
   * Uses the boxed Boolean type so a null or missing "checked" stays null instead of false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "checked")

  /**
   * Lazily cached synthetic constructor; volatile so one thread's stored value is visible to
   * others, and a racing duplicate lookup stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DetailsDataModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DetailsDataModel)"

  override fun fromJson(reader: JsonReader): DetailsDataModel {
    var result0: DetailsField? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: List<String>? = null
    var result6: DetailsAdditionalDataModel? = null
    var result7: Boolean? = null
    var result8: String? = null
    var result9: String? = null
    var result10: String? = null
    var result11: String? = null
    // Starts as all ones; each key read clears its bit, so a bit still set marks a parameter
    // needing its default. A JSON null still clears the bit, and a repeated key overwrites the
    // earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed.
      when (reader.selectName(options)) {
        0 -> {
          result0 = nullableDetailsFieldAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          result2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          result3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          result4 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          result5 = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          result6 = nullableDetailsAdditionalDataModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          result7 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          result8 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          result9 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          result10 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          result11 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4096 is all ones with the low twelve bits cleared, meaning every key was present, so the
    // plain constructor is called. Example: reading only "field" and "value" leaves mask0 at -1 &
    // ~1 & ~2 = -4, which falls through to the reflective path.
    if (mask0 == -4096) {
      return DetailsDataModel(
          field = result0,
          value = result1,
          placeholder = result2,
          field_type = result3,
          field_sub_type = result4,
          field_validations = result5,
          additional_data = result6,
          checked = result7,
          delivery_date = result8,
          delivery_price = result9,
          title = result10,
          description = result11,
      )
    }
    val localConstructorRef = this.constructorRef
    // The parameter types mirror the Kotlin synthetic defaults constructor: the twelve properties,
    // then the Int mask and the marker; the boxed Boolean class has to match the nullable checked
    // parameter.
    return (localConstructorRef ?:
        DetailsDataModel::class.java.getDeclaredConstructor(DetailsField::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        List::class.java, DetailsAdditionalDataModel::class.java,
        Boolean::class.javaObjectType, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        result6,
        result7,
        result8,
        result9,
        result10,
        result11,
        mask0,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailsDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether nulls appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("field")
    nullableDetailsFieldAdapter.toJson(writer, value_.field)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.name("field_type")
    nullableStringAdapter.toJson(writer, value_.field_type)
    writer.name("field_sub_type")
    nullableStringAdapter.toJson(writer, value_.field_sub_type)
    writer.name("field_validations")
    nullableListOfStringAdapter.toJson(writer, value_.field_validations)
    writer.name("additional_data")
    nullableDetailsAdditionalDataModelAdapter.toJson(writer, value_.additional_data)
    writer.name("checked")
    nullableBooleanAdapter.toJson(writer, value_.checked)
    writer.name("delivery_date")
    nullableStringAdapter.toJson(writer, value_.delivery_date)
    writer.name("delivery_price")
    nullableStringAdapter.toJson(writer, value_.delivery_price)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
