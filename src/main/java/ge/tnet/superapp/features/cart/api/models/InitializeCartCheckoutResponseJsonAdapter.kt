/*
 * Converts InitializeCartCheckoutResponse to and from JSON with Moshi. Reading walks the object
 * once and sends each known key to its field adapter. A bit mask records which fields appeared,
 * and it decides between the plain constructor and the Kotlin defaults constructor, which is
 * cached after the first lookup. Writing emits all three keys in a fixed order.
 */
package ge.tnet.superapp.features.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitializeCartCheckoutResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<InitializeCartCheckoutResponse>() {
  /**
   * The key order here sets the indices that selectName returns: 0 for payment_id, 1 for success
   * and 2 for errors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_id", "success", "errors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val listOfCartItemErrorResponseAdapter:
      JsonAdapter<List<CartItemErrorResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CartItemErrorResponse::class.java), emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<InitializeCartCheckoutResponse>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("InitializeCartCheckoutResponse").append(')') }

  override fun fromJson(reader: JsonReader): InitializeCartCheckoutResponse {
    var paymentId: String? = null
    var success: Boolean? = false
    var errors: List<CartItemErrorResponse>? = null
    // Each parameter read from the JSON clears its bit in the mask
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          paymentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          success = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("success", "success", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          errors = listOfCartItemErrorResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("errors", "errors", reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // All parameters were read, so the primary constructor can be called directly
    if (mask0 == 0xfffffff8.toInt()) {
        return InitializeCartCheckoutResponse(
          paymentId = paymentId,
          success = success as Boolean,
          errors = errors as List<CartItemErrorResponse>
        )
    }
    // Reached when any key was absent. If only success is present, the mask is -1 and 2.inv() =
    // 0xfffffffd. Bits 0 and 2 stay set, so the constructor uses null for paymentId and an empty
    // list for errors.
    val localConstructor: Constructor<InitializeCartCheckoutResponse> =
        this.constructorRef ?: InitializeCartCheckoutResponse::class.java.getDeclaredConstructor(
        String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the constructor marker parameter, and a null passed for a missing
    // errors is replaced by its default.
    return localConstructor.newInstance(paymentId, success, errors, mask0, null)
  }

    override fun toJson(
        writer: JsonWriter,
        value_: InitializeCartCheckoutResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written on every call, including payment_id when it is null, and the
        // writer decides how nulls are emitted.
        writer.beginObject()
        writer.name("payment_id")
        nullableStringAdapter.toJson(writer, value_.paymentId)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("errors")
        listOfCartItemErrorResponseAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
