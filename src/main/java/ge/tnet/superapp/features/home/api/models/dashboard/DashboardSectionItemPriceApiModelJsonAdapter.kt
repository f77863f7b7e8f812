/*
 * Reads and writes DashboardSectionItemPriceApiModel as a JSON object with six keys. Five are
 * strings sharing one nullable string adapter, and one is a nullable Boolean. fromJson clears one
 * mask bit for each key it finds. It then builds the model directly when all six keys appeared, or
 * through the cached default-argument constructor when any is absent. toJson emits the six names
 * in the same order as the options list.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashboardSectionItemPriceApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardSectionItemPriceApiModel>() {
    /**
     * Null until a read is missing some key. Later incomplete reads reuse the cached constructor
     * instead of repeating the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DashboardSectionItemPriceApiModel>? = null

    /**
     * Positions 0 to 5 are the indexes selectName returns and the bit numbers cleared in fromJson.
     * Any change must move the matching when branch and mask constant together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "price",
            "discounted_price",
            "discounted_percent",
            "currency",
            "price_description",
            "has_more_price_options",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "price")

    /**
     * Requesting the boxed Boolean type gives an adapter that accepts JSON null, so
     * hasMorePriceOptions can stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMorePriceOptions")

    override fun toString(): String = "GeneratedJsonAdapter(DashboardSectionItemPriceApiModel)"

    override fun fromJson(reader: JsonReader): DashboardSectionItemPriceApiModel {
        var price: String? = null
        var discountedPrice: String? = null
        var discountedPercent: String? = null
        var currency: String? = null
        var priceDescription: String? = null
        var hasMorePriceOptions: Boolean? = null

        // A key given as JSON null still clears its bit. Every default here is null, so the
        // resulting value is the same either way.
        var mask = -1  // 0xFFFFFFFF

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped together with their values. A key seen twice keeps the
            // later value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt() // ~0b0000_0001 = 0xFFFFFFFE
                }
                1 -> {
                    discountedPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt() // ~0b0000_0010  = 0xFFFFFFFD
                }
                2 -> {
                    discountedPercent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt() // ~0b0000_0100
                }
                3 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt() // ~0b0000_1000
                }
                4 -> {
                    priceDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt() // ~0b0001_0000
                }
                5 -> {
                    // A value that is neither a boolean nor null makes this adapter throw, which
                    // ends the whole read.
                    hasMorePriceOptions = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt() // ~0b0010_0000
                }
            }
        }
        reader.endObject()

        return if (mask == 0xffffffc0.toInt()) { // Every field was read: 0b1111_1111_1111_1111_1111_1111_1100_0000
            DashboardSectionItemPriceApiModel(
                price = price,
                discountedPrice = discountedPrice,
                discountedPercent = discountedPercent,
                currency = currency,
                priceDescription = priceDescription,
                hasMorePriceOptions = hasMorePriceOptions,
            )
        } else {
            // Example: {"price":"10","currency":"USD"} clears bits 0 and 3, leaving mask at
            // 0xfffffff6. Bits 1, 2, 4 and 5 stay set, so those four parameters take their null
            // defaults.
            val localConstructor =
                constructorRef
                    ?: DashboardSectionItemPriceApiModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType, // Boolean? → Boolean::class.javaObjectType
                        Int::class.javaPrimitiveType,  // Int (mask)
                        Util.DEFAULT_CONSTRUCTOR_MARKER,             // Synthetic marker
                    ).also { constructorRef = it }

            // The arguments must follow the parameter types passed to getDeclaredConstructor
            // above, with mask and the marker last.
            localConstructor.newInstance(
                price,
                discountedPrice,
                discountedPercent,
                currency,
                priceDescription,
                hasMorePriceOptions,
                mask,
                null, // Synthetic marker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DashboardSectionItemPriceApiModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null ones included. Whether a null is emitted or its key is
        // dropped follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("discounted_price")
        nullableStringAdapter.toJson(writer, value.discountedPrice)
        writer.name("discounted_percent")
        nullableStringAdapter.toJson(writer, value.discountedPercent)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("price_description")
        nullableStringAdapter.toJson(writer, value.priceDescription)
        writer.name("has_more_price_options")
        nullableBooleanAdapter.toJson(writer, value.hasMorePriceOptions)
        writer.endObject()
    }
}
