/*
 * Reads and writes UpdateChooseOptionsRequest, the outermost object of the option-choice payload.
 * Its List<ChooseOptionsAPIModel> adapter passes each product to the adapter Moshi holds for that
 * type, which in turn passes each option on. Both sub-adapters are looked up from Moshi once in
 * the constructor and shared by every read and write. A parse error in any nested product or
 * option propagates out of fromJson here, so one bad option fails the whole request.
 */
package ge.tnet.superapp.features.wowchy.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateChooseOptionsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateChooseOptionsRequest>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>
    private val listOfChooseOptionsAPIModelAdapter: JsonAdapter<List<ChooseOptionsAPIModel>>

    init {
        // Position defines selectName's result: 0 for "payment_id" and 1 for "products".
        val options = JsonReader.Options.of(*arrayOf("payment_id", "products"))

        this.options = options
        val emptySet = emptySet<Annotation>()

        val adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "paymentId")
        stringAdapter = adapter

        val type = Types.newParameterizedType(
            List::class.java,
            ChooseOptionsAPIModel::class.java
        )
        val emptySet2 = emptySet<Annotation>()
        val adapter2: JsonAdapter<List<ChooseOptionsAPIModel>> = moshi.adapter(type, emptySet2, "products")
        listOfChooseOptionsAPIModelAdapter = adapter2
    }

    override fun toString(): String {
        // 48 matches the label's length exactly.
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(UpdateChooseOptionsRequest)")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateChooseOptionsRequest {
        reader.beginObject()
        var paymentId: String? = null
        var products: List<ChooseOptionsAPIModel>? = null
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value. Unknown keys give -1, and their name
            // and value are skipped together.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    paymentId = stringAdapter.fromJson(reader)
                    if (paymentId == null) {
                        throw Util.unexpectedNull(
                            "paymentId",
                            "payment_id",
                            reader
                        )
                    }
                }

                1 -> {
                    // An empty products array yields an empty list and is accepted; only null or a
                    // missing key is rejected.
                    products = listOfChooseOptionsAPIModelAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull(
                            "products",
                            "products",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()
        // Example: {"products":[]} reaches here with paymentId still null and fails as a missing
        // payment_id.
        if (paymentId == null) {
            throw Util.missingProperty("paymentId", "payment_id", reader)
        } else if (products == null) {
            throw Util.missingProperty("products", "products", reader)
        } else {
            return UpdateChooseOptionsRequest(paymentId, products)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateChooseOptionsRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Fields are written in fixed order, payment_id then products, through the same adapters
        // used for reading.
        writer.beginObject()
        writer.name("payment_id")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.name("products")
        listOfChooseOptionsAPIModelAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
