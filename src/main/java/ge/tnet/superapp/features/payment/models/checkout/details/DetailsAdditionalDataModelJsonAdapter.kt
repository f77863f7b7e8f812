/*
 * Converts a JSON object with an optional "id" key to and from DetailsAdditionalDataModel through
 * Moshi. fromJson records in a bitmask whether "id" was read, then picks either the direct
 * constructor or a cached synthetic defaults constructor; toJson always writes the single "id"
 * key.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class DetailsAdditionalDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DetailsAdditionalDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<DetailsAdditionalDataModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DetailsAdditionalDataModel)"

  override fun fromJson(reader: JsonReader): DetailsAdditionalDataModel {
    var result0: String? = null
    // Bit 0 is cleared once "id" is read, even for a JSON null; a repeated "id" overwrites
    // result0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means "id" was seen, so the plain constructor is used; if it never appeared, the mask
    // stays -1 and the synthetic constructor applies id's Kotlin default.
    if (mask0 == -2) {
      return DetailsAdditionalDataModel(
          id = result0,
      )
    }
    // The reflective lookup runs once and is cached in the volatile field.
    val localConstructorRef = this.constructorRef
    return (localConstructorRef ?:
        DetailsAdditionalDataModel::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }).newInstance(
        result0,
        mask0,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailsAdditionalDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
