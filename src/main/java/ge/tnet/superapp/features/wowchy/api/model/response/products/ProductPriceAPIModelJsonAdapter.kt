/*
 * Converts price JSON objects to ProductPriceAPIModel and back with Moshi. fromJson reads keys
 * into nullable locals and records in mask0 whether price_description appeared. If it did, the
 * primary constructor builds the model. If it did not, the defaults constructor builds it so that
 * the declared default applies. That constructor is looked up by reflection once and cached in
 * constructorRef. toJson writes all six fields in the order of options.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPriceAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductPriceAPIModel>() {
    /**
     * The indices drive the when in fromJson, from 0 for price to 5 for price_description.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "price",
            "discounted_price",
            "discounted_percent",
            "currency",
            "has_more_price_options",
            "price_description",
        )

    /**
     * One adapter serves all four nullable string fields. Only currency uses the non-null
     * stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "price")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMorePriceOptions")

    /**
     * Volatile makes a lookup done on one thread visible to other threads. Concurrent first calls
     * may each look up the constructor, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPriceAPIModel>? = null

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("ProductPriceAPIModel")
            append(')')
        }

    override fun fromJson(
        reader: JsonReader,
    ): ProductPriceAPIModel {
        var price = null as String?
        var mask0 = -1
        var discountedPrice = null as String?
        var discountedPercent = null as String?
        var currency = null as String?
        var hasMorePriceOptions = null as Boolean?
        var priceDescription = null as String?
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    price = this.nullableStringAdapter.fromJson(reader)

                1 -> {
                    discountedPrice = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> discountedPercent = this.nullableStringAdapter.fromJson(reader)
                // currency is the only required field. A JSON null throws unexpectedNull here, and
                // an absent key throws missingProperty after the loop.
                3 ->
                    currency =
                        (
                            this.stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "currency",
                                    "currency",
                                    reader,
                                )
                        )

                4 -> hasMorePriceOptions = this.nullableBooleanAdapter.fromJson(reader)
                // Any occurrence of the key counts as present, even one with a null value. -33 is
                // -1 with bit 5 (value 32) cleared.
                5 -> {
                    priceDescription = this.nullableStringAdapter.fromJson(reader)
                    // Clears the default bit of priceDescription (bit 5)
                    mask0 = -33
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask0 == -33) {
            var result = currency
            if (result == null) {
                throw Util.missingProperty("currency", "currency", reader)
            } else {
                return ProductPriceAPIModel(
                    price,
                    discountedPrice,
                    discountedPercent,
                    result,
                    hasMorePriceOptions,
                    priceDescription,
                )
            }
        } else {
            // The field is read once into a local, so the null check and the call use the same
            // reference.
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The list holds the six property types, then the Int mask and the marker
                // parameter that Kotlin's default-argument constructor takes.
                val parameterTypes =
                    arrayOf(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                // getDeclaredConstructor throws if no constructor has exactly these types. This
                // list must change whenever a property is added, removed or retyped.
                val local = ProductPriceAPIModel::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = local
                localConstructorRef = local
            }
            if (currency == null) {
                throw Util.missingProperty("currency", "currency", reader)
            } else {
                // With mask0 still -1, the constructor uses the default for priceDescription
                // instead of the null passed in its slot. The final null fills the marker
                // parameter.
                val returning =
                    localConstructorRef.newInstance(
                        price,
                        discountedPrice,
                        discountedPercent,
                        currency,
                        hasMorePriceOptions,
                        priceDescription,
                        mask0,
                        null,
                    )
                return returning
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductPriceAPIModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written, including nullable fields whose value is null. Whether
        // those nulls appear in the output is left to the writer.
        writer.beginObject()
        writer.name("price")
        this.nullableStringAdapter.toJson(writer, value_.price)
        writer.name("discounted_price")
        this.nullableStringAdapter.toJson(writer, value_.discountedPrice)
        writer.name("discounted_percent")
        this.nullableStringAdapter.toJson(writer, value_.discountedPercent)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value_.currency)
        writer.name("has_more_price_options")
        this.nullableBooleanAdapter.toJson(writer, value_.hasMorePriceOptions)
        writer.name("price_description")
        this.nullableStringAdapter.toJson(writer, value_.priceDescription)
        writer.endObject()
    }
}
