/*
 * Converts a JSON object with the keys product, warning, max_total_quantity and checkout_options
 * to and from CheckoutOptionItemAPIModel. Each value goes to a Moshi adapter that is looked up
 * once, in the constructor. fromJson collects the fields into nullable locals, whatever order the
 * keys arrive in, and then builds the model. It throws when product or checkout_options is absent
 * or null. toJson writes all four keys in a fixed order and hands the nullable fields straight to
 * their adapters, so the writer's null setting decides how a missing warning or quantity appears.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ge.tnet.superapp.features.wowchy.api.model.response.products.ProductAPIModel

@Suppress("unused")
public class CheckoutOptionItemAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutOptionItemAPIModel>() {
  /**
   * Each name's index in this list is the branch number matched in fromJson, so reordering the
   * list means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "warning",
      "max_total_quantity", "checkout_options")

  private val productAPIModelAdapter: JsonAdapter<ProductAPIModel> =
      moshi.adapter(ProductAPIModel::class.java, emptySet(), "product")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "warning")

  /**
   * This adapter uses the boxed Integer type, so a JSON null decodes to null instead of failing
   * the way a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maxTotalQuantity")

  private val listOfCheckoutOptionAPIModelAdapter: JsonAdapter<List<CheckoutOptionAPIModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutOptionAPIModel::class.java),
      emptySet(), "checkoutOptions")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CheckoutOptionItemAPIModel").append(')') }

  public override fun fromJson(reader: JsonReader): CheckoutOptionItemAPIModel {
    reader.beginObject()
    var product: ProductAPIModel? = null
    var warning: String? = null
    var maxTotalQuantity: Int? = null
    var checkoutOptions: List<CheckoutOptionAPIModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A product key that is present but null is rejected here, with the JSON path in the
        // error. A key that never appears is caught later by missingProperty.
        0 -> product = productAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("product",
            "product", reader)
        1 -> warning = nullableStringAdapter.fromJson(reader)
        2 -> maxTotalQuantity = nullableIntAdapter.fromJson(reader)
        3 -> checkoutOptions = listOfCheckoutOptionAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull(
            "checkoutOptions", "checkout_options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields stay null when their key never appeared, but required ones throw. For
    // example, an object holding only "product" fails here for checkout_options.
    return CheckoutOptionItemAPIModel(
        product = product ?: throw missingProperty("product", "product", reader),
        warning = warning,
        maxTotalQuantity = maxTotalQuantity,
        checkoutOptions = checkoutOptions ?: throw missingProperty("checkoutOptions",
            "checkout_options", reader)
    )
  }

  /**
   * This method writes product, warning, max_total_quantity and checkout_options in that order,
   * whatever order they were read in.
   */
  public override fun toJson(writer: JsonWriter, `value`: CheckoutOptionItemAPIModel?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    productAPIModelAdapter.toJson(writer, value.product)
    writer.name("warning")
    nullableStringAdapter.toJson(writer, value.warning)
    writer.name("max_total_quantity")
    nullableIntAdapter.toJson(writer, value.maxTotalQuantity)
    writer.name("checkout_options")
    listOfCheckoutOptionAPIModelAdapter.toJson(writer, value.checkoutOptions)
    writer.endObject()
  }
}
