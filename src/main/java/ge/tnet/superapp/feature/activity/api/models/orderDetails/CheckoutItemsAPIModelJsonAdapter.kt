/*
 * Converts CheckoutItemsAPIModel to and from JSON with Moshi. The constructor resolves one
 * delegate adapter per property type up front. fromJson matches each key of the object against a
 * fixed name table, fills local variables and records in a bit mask which defaultable properties
 * appeared. It then builds the model either directly or through the Kotlin defaults constructor.
 * toJson writes all eleven keys in declaration order. A required property that is absent or
 * explicitly null raises a Moshi error instead of producing a model.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.feature.activity.api.models.orders.OrderStatusField
import java.lang.reflect.Constructor

internal class CheckoutItemsAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutItemsAPIModel>() {
  /**
   * Key table for selectName: each key's position is its branch number in fromJson, so inserting
   * or reordering a key here means renumbering those branches. The JSON spellings
   * price_description and price_decimal differ from the Kotlin property names.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "title", "media", "subtype", "quantity", "price_description", "price", "price_decimal",
      "badges", "details", "status")

  /**
   * Shared by the four required text properties id, title, priceDescription and price; a JSON null
   * for any of them makes fromJson throw rather than store null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfImageModelAdapter: JsonAdapter<List<ImageModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageModel::class.java),
      emptySet(), "media")

  private val nullableOrderAPISubtypeAdapter: JsonAdapter<OrderAPISubtype?> =
      moshi.adapter(OrderAPISubtype::class.java, emptySet(), "subtype")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "quantity")

  /**
   * Built for the primitive double type, yet fromJson still checks its result for null and rejects
   * it.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "priceDecimal")

  private val nullableListOfPromoBadgeAPIModelAdapter: JsonAdapter<List<PromoBadgeAPIModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoBadgeAPIModel::class.java),
      emptySet(), "badges")

  private val nullableDetailsAPIModelAdapter: JsonAdapter<DetailsAPIModel?> =
      moshi.adapter(DetailsAPIModel::class.java, emptySet(), "details")

  private val orderStatusFieldAdapter: JsonAdapter<OrderStatusField> =
      moshi.adapter(OrderStatusField::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<CheckoutItemsAPIModel>? = null

  /**
   * Capacity 43 is exactly the length of GeneratedJsonAdapter(CheckoutItemsAPIModel): 21 + 21 + 1
   * characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CheckoutItemsAPIModel").append(')') }

  public override fun fromJson(reader: JsonReader): CheckoutItemsAPIModel {
    var id: String? = null
    var title: String? = null
    var media: List<ImageModel>? = null
    var subtype: OrderAPISubtype? = null
    var quantity: String? = null
    var priceDescription: String? = null
    var price: String? = null
    var priceDecimal: Double? = null
    var badges: List<PromoBadgeAPIModel>? = null
    var details: DetailsAPIModel? = null
    var status: OrderStatusField? = null
    // Bit i stands for constructor parameter i. Starting at -1 sets every bit; reading subtype,
    // quantity, badges or details clears bit 3, 4, 8 or 9 respectively. A bit still set later
    // tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not detected: a later occurrence simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here at once, while a key that never
          // appears is caught only after endObject.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          media = listOfImageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
              "media", reader)
        }
        3 -> {
          subtype = nullableOrderAPISubtypeAdapter.fromJson(reader)
          // Clears bit 3 even when the JSON value is null, because an explicit null counts as
          // supplied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          quantity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          priceDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("priceDescription", "price_description", reader)
        }
        6 -> {
          price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        7 -> {
          priceDecimal = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceDecimal",
              "price_decimal", reader)
        }
        8 -> {
          badges = nullableListOfPromoBadgeAPIModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          details = nullableDetailsAPIModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          status = orderStatusFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffce7 is -1 with bits 3, 4, 8 and 9 cleared, meaning all four defaultable keys
    // appeared. Example: JSON without badges leaves bit 8 set, giving 0xfffffde7, so the else
    // branch runs.
    return if (mask0 == 0xfffffce7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CheckoutItemsAPIModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          media = media ?: throw Util.missingProperty("media", "media", reader),
          subtype = subtype,
          quantity = quantity,
          priceDescription = priceDescription ?: throw Util.missingProperty("priceDescription",
              "price_description", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          priceDecimal = priceDecimal ?: throw Util.missingProperty("priceDecimal",
              "price_decimal", reader),
          badges = badges,
          details = details,
          status = status ?: throw Util.missingProperty("status", "status", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?:
          CheckoutItemsAPIModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, OrderAPISubtype::class.java, String::class.java,
              String::class.java, String::class.java, Double::class.javaPrimitiveType,
              List::class.java, DetailsAPIModel::class.java, OrderStatusField::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments follow constructor parameter order, then the mask, then a null marker. Nullable
      // slots for missing keys are passed as null and replaced by their defaults wherever the mask
      // bit is set.
      localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          media ?: throw Util.missingProperty("media", "media", reader),
          subtype,
          quantity,
          priceDescription ?: throw Util.missingProperty("priceDescription", "price_description",
              reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          priceDecimal ?: throw Util.missingProperty("priceDecimal", "price_decimal", reader),
          badges,
          details,
          status ?: throw Util.missingProperty("status", "status", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key in the same order as the options table. Nullable properties go to their
   * nullable adapters, so null values are left to the writer's own null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: CheckoutItemsAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("media")
    listOfImageModelAdapter.toJson(writer, value_.media)
    writer.name("subtype")
    nullableOrderAPISubtypeAdapter.toJson(writer, value_.subtype)
    writer.name("quantity")
    nullableStringAdapter.toJson(writer, value_.quantity)
    writer.name("price_description")
    stringAdapter.toJson(writer, value_.priceDescription)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("price_decimal")
    doubleAdapter.toJson(writer, value_.priceDecimal)
    writer.name("badges")
    nullableListOfPromoBadgeAPIModelAdapter.toJson(writer, value_.badges)
    writer.name("details")
    nullableDetailsAPIModelAdapter.toJson(writer, value_.details)
    writer.name("status")
    orderStatusFieldAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

}
