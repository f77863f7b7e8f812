/*
 * Reads and writes ProductModel as JSON with Moshi, handing each field to a per-type adapter that
 * is built once from the Moshi instance. fromJson gathers fields into local variables in any key
 * order and rejects explicit nulls for required fields. After the object ends, it throws for any
 * required field that never appeared. A bitmask records which defaulted fields were present: when
 * all of them were, the primary constructor is called; otherwise the synthetic defaults
 * constructor is looked up by reflection once and cached. toJson writes every field under its JSON
 * key, in declaration order.
 */
package ge.tnet.superapp.features.home.common.models.product

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductModel>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for "id"
   * through 10 for "maximum_quantity", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "price",
      "location", "installment", "description", "can_add_to_cart", "badges", "flags", "images",
      "maximum_quantity")

  /**
   * Shared by id and title; the returned value can still be null, so fromJson checks it for these
   * non-null fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val productPriceModelAdapter: JsonAdapter<ProductPriceModel> =
      moshi.adapter(ProductPriceModel::class.java, emptySet(), "price")

  /**
   * Shared by location and description, whose nulls are passed through unchanged.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  private val nullableProductInstalmentModelAdapter: JsonAdapter<ProductInstalmentModel?> =
      moshi.adapter(ProductInstalmentModel::class.java, emptySet(), "installment")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canAddToCart")

  private val listOfPromoBadgeAPIModelAdapter: JsonAdapter<List<PromoBadgeAPIModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoBadgeAPIModel::class.java),
      emptySet(), "badges")

  private val nullableFlagsAPIModelAdapter: JsonAdapter<FlagsAPIModel?> =
      moshi.adapter(FlagsAPIModel::class.java, emptySet(), "flags")

  private val listOfImageModelAdapter: JsonAdapter<List<ImageModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageModel::class.java),
      emptySet(), "images")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null maps to a null
   * maximumQuantity.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maximumQuantity")

  @Volatile
  private var constructorRef: Constructor<ProductModel>? = null

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(ProductModel)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ProductModel").append(')') }

  override fun fromJson(reader: JsonReader): ProductModel {
    // Starts with all 32 bits set. Bits 6, 8 and 10 match the parameter positions of canAddToCart,
    // flags and maximumQuantity and are cleared when those keys are read, so a bit that is still
    // set tells the defaults constructor to use the declared default.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var price: ProductPriceModel? = null
    var location: String? = null
    var installment: ProductInstalmentModel? = null
    var description: String? = null
    // Starts as false rather than null so the primitive boolean slot of the reflective constructor
    // gets a value even when the key is absent; the constructor then substitutes the default
    // because bit 6 stays set.
    var canAddToCart: Boolean? = false
    var badges: List<PromoBadgeAPIModel>? = null
    var flags: FlagsAPIModel? = null
    var images: List<ImageModel>? = null
    var maximumQuantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here, naming both the property and
          // its JSON key; an absent key is caught only after the object ends.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          price = productPriceModelAdapter.fromJson(reader)
          if (price == null) {
            throw Util.unexpectedNull("price", "price", reader)
          }
        }
        3 -> location = nullableStringAdapter.fromJson(reader)
        4 -> installment = nullableProductInstalmentModelAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> {
          canAddToCart = booleanAdapter.fromJson(reader)
          if (canAddToCart == null) {
            throw Util.unexpectedNull("canAddToCart", "can_add_to_cart", reader)
          }
          // Clears bit 6 (0x40), and only after the null check, which is why canAddToCart!! below
          // cannot fail.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          badges = listOfPromoBadgeAPIModelAdapter.fromJson(reader)
          if (badges == null) {
            throw Util.unexpectedNull("badges", "badges", reader)
          }
        }
        8 -> {
          flags = nullableFlagsAPIModelAdapter.fromJson(reader)
          // Clears bit 8 (0x100) even for an explicit null, so a null flags is passed straight to
          // the constructor; its default is also null.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          images = listOfImageModelAdapter.fromJson(reader)
          if (images == null) {
            throw Util.unexpectedNull("images", "images", reader)
          }
        }
        10 -> {
          maximumQuantity = nullableIntAdapter.fromJson(reader)
          // Clears bit 10 (0x400), again whether or not the value is null.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the key and skipValue the whole value,
          // including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffabf is -1 with bits 6, 8 and 10 cleared (~0x540), meaning all three defaulted keys
    // were present. For example, JSON without maximum_quantity leaves mask0 at 0xfffffebf and
    // takes the reflective branch.
    if (mask0 == 0xfffffabf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          location = location,
          installment = installment,
          description = description,
          canAddToCart = canAddToCart!!,
          badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
          flags = flags,
          images = images ?: throw Util.missingProperty("images", "images", reader),
          maximumQuantity = maximumQuantity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ProductModel> = this.constructorRef ?:
          ProductModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          ProductPriceModel::class.java, String::class.java, ProductInstalmentModel::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
          FlagsAPIModel::class.java, List::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        // Stores the lookup so later calls skip getDeclaredConstructor. The signature is the
        // eleven fields followed by the int mask and the DefaultConstructorMarker that Kotlin adds
        // to its defaults constructor.
        this.constructorRef = it
      }
      // mask0 makes the constructor fill every field whose bit is still set with its default, and
      // the marker is passed as null. Missing required fields throw before the call.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          location,
          installment,
          description,
          canAddToCart,
          badges ?: throw Util.missingProperty("badges", "badges", reader),
          flags,
          images ?: throw Util.missingProperty("images", "images", reader),
          maximumQuantity,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductModel?) {
    // This adapter refuses null values rather than writing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("price")
    productPriceModelAdapter.toJson(writer, value.price)
    writer.name("location")
    // A null here is written or dropped according to the writer's serializeNulls setting, which
    // also applies to installment, description, flags and maximum_quantity.
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("installment")
    nullableProductInstalmentModelAdapter.toJson(writer, value.installment)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("can_add_to_cart")
    booleanAdapter.toJson(writer, value.canAddToCart)
    writer.name("badges")
    listOfPromoBadgeAPIModelAdapter.toJson(writer, value.badges)
    writer.name("flags")
    nullableFlagsAPIModelAdapter.toJson(writer, value.flags)
    writer.name("images")
    listOfImageModelAdapter.toJson(writer, value.images)
    writer.name("maximum_quantity")
    nullableIntAdapter.toJson(writer, value.maximumQuantity)
    writer.endObject()
  }
}
