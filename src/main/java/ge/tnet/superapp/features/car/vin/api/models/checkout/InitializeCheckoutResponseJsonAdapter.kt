/*
 * Reads and writes InitializeCheckoutResponse with Moshi. fromJson records in a bit mask whether
 * payment_id appeared. If it did, the constructor is called directly. Otherwise the
 * default-arguments constructor is looked up once by reflection, cached, and called with the mask
 * so that the declared default applies. toJson always emits the payment_id name.
 */
package ge.tnet.superapp.features.car.vin.api.models.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class InitializeCheckoutResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitializeCheckoutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentId")

  @Volatile
  private var constructorRef: Constructor<InitializeCheckoutResponse>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("InitializeCheckoutResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): InitializeCheckoutResponse {
    var paymentId: String? = null
    // All bits start set (-1). A set bit 0 means paymentId was not read and should take its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            paymentId = nullableStringAdapter.fromJson(reader)
            // Mark paymentId as present.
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
    // Example: once payment_id is read, bit 0 is cleared and the mask becomes 0xfffffffe, so the
    // plain constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return InitializeCheckoutResponse(
        paymentId = paymentId,
      )
    } else {
      val localConstructor: Constructor<InitializeCheckoutResponse> = this.constructorRef ?:
          InitializeCheckoutResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells this constructor which parameters take their defaults, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          paymentId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: InitializeCheckoutResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("payment_id")
    nullableStringAdapter.toJson(writer, value.paymentId)
    writer.endObject()
  }
}
