/*
 * Converts ProductPriceModel to and from JSON objects with snake_case keys through Moshi. fromJson
 * matches each key against a fixed option list and hands values to String and Boolean adapters
 * taken once from the Moshi instance. It requires currency and leaves the other fields nullable. A
 * bit mask records whether price_description appeared, and that mask picks between the plain
 * constructor and a reflective one that lets the class supply that field's default.
 */
package ge.tnet.superapp.features.home.common.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPriceModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPriceModel>() {
    @Volatile
    private var constructorRef: Constructor<ProductPriceModel>? = null

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "price", "discounted_price", "discounted_percent", "currency",
        "has_more_price_options", "price_description"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "price")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMorePriceOptions")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(ProductPriceModel)") }

    override fun fromJson(reader: JsonReader): ProductPriceModel {
        reader.beginObject()
        // All bits start set; only bit 5, the parameter index of priceDescription, is ever
        // cleared.
        var mask0 = -1
        var price: String? = null
        var discountedPrice: String? = null
        var discountedPercent: String? = null
        var currency: String? = null
        var hasMorePriceOptions: Boolean? = null
        var priceDescription: String? = null
        while (reader.hasNext()) {
            // -1 means the key is not in options; skipping both name and value keeps the reader
            // aligned, so unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> price = nullableStringAdapter.fromJson(reader)
                1 -> discountedPrice = nullableStringAdapter.fromJson(reader)
                2 -> discountedPercent = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for currency fails here; an absent currency key fails
                // later with missingProperty.
                3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                4 -> hasMorePriceOptions = nullableBooleanAdapter.fromJson(reader)
                5 -> {
                    priceDescription = nullableStringAdapter.fromJson(reader)
                    // price_description is present, so its default value is not used
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // Example: once price_description is read, mask0 is -1 and not 32, which is -33 and equals
        // (1 shl 5).inv(), so the primary constructor runs; otherwise mask0 stays -1.
        if (mask0 == (1 shl 5).inv()) {
            return ProductPriceModel(
                price, discountedPrice, discountedPercent,
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                hasMorePriceOptions, priceDescription
            )
        }
        // Missing price_description: build through the synthetic defaults constructor
        val localConstructor: Constructor<ProductPriceModel> = this.constructorRef
            ?: ProductPriceModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bit 5 still set in mask0 makes the Kotlin default-arguments constructor replace the
        // passed null priceDescription with the declared default; the trailing null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            price, discountedPrice, discountedPercent,
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            hasMorePriceOptions, priceDescription, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductPriceModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All six keys are written in this fixed order even when values are null; whether nulls
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("discounted_price")
        nullableStringAdapter.toJson(writer, value.discountedPrice)
        writer.name("discounted_percent")
        nullableStringAdapter.toJson(writer, value.discountedPercent)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("has_more_price_options")
        nullableBooleanAdapter.toJson(writer, value.hasMorePriceOptions)
        writer.name("price_description")
        nullableStringAdapter.toJson(writer, value.priceDescription)
        writer.endObject()
    }
}
