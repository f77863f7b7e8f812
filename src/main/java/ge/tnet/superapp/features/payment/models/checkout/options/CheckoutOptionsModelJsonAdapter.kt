/*
 * Converts a checkout-option JSON object to a CheckoutOptionsModel and back using Moshi. fromJson
 * walks the object's keys once, matches each against the options table and hands each value to a
 * child adapter obtained from the Moshi instance at construction, skipping unknown keys. Required
 * fields are checked only after the object closes. toJson writes the four keys in a fixed order
 * through the same child adapters.
 */
package ge.tnet.superapp.features.payment.models.checkout.options

import ge.tnet.superapp.features.home.common.models.product.ProductModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckoutOptionsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutOptionsModel>() {
    /**
     * Order matters: selectName returns the position in this list, so 0 means product and 3 means
     * checkout_options in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product", "warning", "max_total_quantity",
        "checkout_options"
    )

    private val productModelAdapter: JsonAdapter<ProductModel> =
        moshi.adapter(ProductModel::class.java, emptySet(), "product")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "warning")

    /**
     * Uses the boxed Integer type so a JSON null comes back as null instead of failing as a
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "max_total_quantity")

    private val listOfCheckoutOptionModelAdapter: JsonAdapter<List<CheckoutOptionModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutOptionModel::class.java
            ), emptySet(), "checkout_options"
        )

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CheckoutOptionsModel").append(')')
        }
    }

    /**
     * Each key that appears sets its local variable, and a repeated key overwrites the earlier
     * value. For example, {"product":{...},"checkout_options":[]} leaves warning and
     * max_total_quantity null and gives an empty list.
     */
    override fun fromJson(reader: JsonReader): CheckoutOptionsModel {
        var product: ProductModel? = null
        var warning: String? = null
        var max_total_quantity: Int? = null
        var checkout_options: List<CheckoutOptionModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails here with unexpectedNull. An absent key is
                // caught later by missingProperty.
                0 -> product = productModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "product", "product",
                    reader
                )
                1 -> warning = nullableStringAdapter.fromJson(reader)
                2 -> max_total_quantity = nullableIntAdapter.fromJson(reader)
                3 -> checkout_options = listOfCheckoutOptionModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "checkout_options", "checkout_options",
                        reader
                    )
                -1 -> {
                    // Any name not in options selects -1. skipName and skipValue drop the whole
                    // pair so the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only now, so {"warning":"x"} is read fully and then fails
        // with missingProperty for product.
        return CheckoutOptionsModel(
            product = product ?: throw missingProperty("product", "product", reader),
            warning = warning,
            max_total_quantity = max_total_quantity,
            checkout_options = checkout_options ?: throw missingProperty(
                "checkout_options",
                "checkout_options",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutOptionsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productModelAdapter.toJson(writer, value_.product)
        writer.name("warning")
        nullableStringAdapter.toJson(writer, value_.warning)
        writer.name("max_total_quantity")
        nullableIntAdapter.toJson(writer, value_.max_total_quantity)
        writer.name("checkout_options")
        listOfCheckoutOptionModelAdapter.toJson(writer, value_.checkout_options)
        writer.endObject()
    }
}
