/*
 * Converts PaymentInitRequest to and from a JSON object with a single products key. The list
 * itself is handed to an element adapter that Moshi resolves when this adapter is constructed.
 * fromJson walks the object once, skipping unknown names, and builds the request only after
 * endObject. toJson always writes products, so output and input use the same key.
 */
package ge.tnet.superapp.features.payment.models.payment.init.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.payment.models.payment.init.ProductInitPaymentModel

class PaymentInitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInitRequest>() {
    /**
     * selectName returns 0 for products and -1 for any name outside this set.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    private val listOfProductInitPaymentModelAdapter: JsonAdapter<List<ProductInitPaymentModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductInitPaymentModel::class.java,
            ),
            emptySet(),
            "products",
        )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("PaymentInitRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentInitRequest {
        var products: List<ProductInitPaymentModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null under products fails here, so a present-but-null key raises a
                    // different error from an absent key.
                    products = listOfProductInitPaymentModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "products",
                        "products",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // If products never appeared, it is still null and construction throws a missing-property
        // error. An empty array is accepted.
        return PaymentInitRequest(
            products = products ?: throw Util.missingProperty(
                "products",
                "products",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentInitRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfProductInitPaymentModelAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}
