/*
 * Reads and writes ProductAPIModel JSON with one delegate adapter per field type, each built once
 * from the Moshi instance. fromJson records each key into a nullable local and tracks in mask0
 * which of the three defaulted properties arrived. When all three arrived, the primary constructor
 * is called directly. Otherwise the Kotlin synthetic default constructor is found by reflection,
 * cached in constructorRef and given mask0 so it fills in the missing defaults. Required
 * properties throw when absent or null on either path, and toJson writes all eleven keys in a
 * fixed order.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import java.lang.reflect.Constructor

class ProductAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductAPIModel>() {
    // Synthetic constructor that applies default values, looked up once
    @Volatile
    private var constructorRef: Constructor<ProductAPIModel>? = null

    /**
     * Index order must match the when branches and the mask bits: can_add_to_cart is index 6,
     * flags 8 and maximum_quantity 10, which is why those branches clear 0x40, 0x100 and 0x400.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "price",
            "location",
            "installment",
            "description",
            "can_add_to_cart",
            "badges",
            "flags",
            "images",
            "maximum_quantity",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by title, location and description; unlike stringAdapter, a JSON null is accepted
     * here and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val productPriceAPIModelAdapter: JsonAdapter<ProductPriceAPIModel> =
        moshi.adapter(
            ProductPriceAPIModel::class.java,
            emptySet(),
            "price",
        )

    private val nullableProductInstallmentAPIModelAdapter: JsonAdapter<ProductInstallmentAPIModel?> =
        moshi.adapter(
            ProductInstallmentAPIModel::class.java,
            emptySet(),
            "installment",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "canAddToCart",
        )

    private val listOfPromoBadgeAPIModelAdapter: JsonAdapter<List<PromoBadgeAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PromoBadgeAPIModel::class.java,
            ),
            emptySet(),
            "badges",
        )

    private val nullableFlagsAPIModelAdapter: JsonAdapter<FlagsAPIModel?> =
        moshi.adapter(
            FlagsAPIModel::class.java,
            emptySet(),
            "flags",
        )

    private val listOfImageModelAdapter: JsonAdapter<List<ImageModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ImageModel::class.java,
            ),
            emptySet(),
            "images",
        )

    /**
     * Uses the boxed Int type so that a null maximum_quantity can be represented.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "maximumQuantity",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ProductAPIModel)"

    override fun fromJson(reader: JsonReader): ProductAPIModel {
        var id: String? = null
        var title: String? = null
        var price: ProductPriceAPIModel? = null
        var location: String? = null
        var installment: ProductInstallmentAPIModel? = null
        var description: String? = null
        // Starts at the default false so the primary-constructor path can unwrap it with !!. On
        // the reflective path, this value is replaced by the default whenever bit 6 is still set.
        var canAddToCart: Boolean? = false
        var badges: List<PromoBadgeAPIModel>? = null
        var flags: FlagsAPIModel? = null
        var images: List<ImageModel>? = null
        var maximumQuantity: Int? = null
        // Each defaulted parameter read from JSON clears its bit
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated known key overwrites the earlier value, and for a defaulted key, clearing
            // an already cleared bit changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For non-null properties, a JSON null throws here through unexpectedNull, while
                // an absent key is caught only after the loop through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> price = productPriceAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> location = nullableStringAdapter.fromJson(reader)
                4 -> installment = nullableProductInstallmentAPIModelAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> {
                    canAddToCart = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canAddToCart", "can_add_to_cart", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> badges = listOfPromoBadgeAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badges", "badges", reader)
                8 -> {
                    // A JSON null for flags is accepted and still clears bit 8, so an explicit
                    // null counts as present rather than triggering the default; the result is
                    // null either way.
                    flags = nullableFlagsAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> images = listOfImageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                10 -> {
                    maximumQuantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor is enough
        if (mask0 == -1345) {
            return ProductAPIModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                price = price ?: throw Util.missingProperty("price", "price", reader),
                location = location,
                installment = installment,
                description = description,
                canAddToCart = canAddToCart!!,
                badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
                flags = flags,
                images = images ?: throw Util.missingProperty("images", "images", reader),
                maximumQuantity = maximumQuantity,
            )
        }
        // The parameter types mirror the eleven properties, followed by the int mask and the
        // DefaultConstructorMarker that Kotlin appends to a constructor with defaults. Concurrent
        // first calls may each do the lookup, and the last store to the volatile field is the one
        // kept.
        val localConstructor: Constructor<ProductAPIModel> =
            this.constructorRef
                ?: ProductAPIModel::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        ProductPriceAPIModel::class.java,
                        String::class.java,
                        ProductInstallmentAPIModel::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        FlagsAPIModel::class.java,
                        List::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // mask0 goes into the mask slot, and each bit still set at a defaulted index makes the
        // constructor use that default. If the JSON has can_add_to_cart and maximum_quantity but
        // no flags, mask0 is -1 - 64 - 1024 = -1089, so bit 8 stays set and flags takes its
        // default null. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title,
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
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductAPIModel?,
    ) {
        // Only non-null models can be written here; writing a nullable product needs this adapter
        // wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written with its own delegate, so the nullable properties go through the
        // nullable adapters rather than the non-null ones.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("price")
        productPriceAPIModelAdapter.toJson(writer, value_.price)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("installment")
        nullableProductInstallmentAPIModelAdapter.toJson(writer, value_.installment)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("can_add_to_cart")
        booleanAdapter.toJson(writer, value_.canAddToCart)
        writer.name("badges")
        listOfPromoBadgeAPIModelAdapter.toJson(writer, value_.badges)
        writer.name("flags")
        nullableFlagsAPIModelAdapter.toJson(writer, value_.flags)
        writer.name("images")
        listOfImageModelAdapter.toJson(writer, value_.images)
        writer.name("maximum_quantity")
        nullableIntAdapter.toJson(writer, value_.maximumQuantity)
        writer.endObject()
    }
}
