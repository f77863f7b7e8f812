/*
 * Reads and writes ChooseOptionsAPIModel as a JSON object with "product_id" and "options". The
 * constructor fetches a String adapter and a List<OptionAPIModel> adapter from Moshi once, and
 * both fromJson and toJson reuse them. The list adapter hands each element to the adapter Moshi
 * holds for OptionAPIModel, so option errors surface from here. On read, both keys must be present
 * and non-null.
 */
package ge.tnet.superapp.features.wowchy.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChooseOptionsAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChooseOptionsAPIModel>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>
    private val listOfOptionAPIModelAdapter: JsonAdapter<List<OptionAPIModel>>

    init {
        // The position in this array is what selectName returns below: 0 for "product_id" and 1
        // for "options". Reordering the array would swap the branches.
        val options = JsonReader.Options.of(*arrayOf("product_id", "options"))

        this.options = options

        val emptySet = emptySet<Annotation>()

        // The last argument only labels this lookup in Moshi's error messages.
        val adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "productId")
        stringAdapter = adapter

        val type = Types.newParameterizedType(
            List::class.java,
            OptionAPIModel::class.java
        )
        val emptySet2 = emptySet<Annotation>()
        val adapter2: JsonAdapter<List<OptionAPIModel>> = moshi.adapter(type, emptySet2, "options")
        listOfOptionAPIModelAdapter = adapter2
    }

    override fun toString(): String {
        // Capacity 43 is exactly the length of the label appended next.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(ChooseOptionsAPIModel)")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ChooseOptionsAPIModel {
        reader.beginObject()
        var productId: String? = null
        var options: List<OptionAPIModel>? = null
        while (reader.hasNext()) {
            // A repeated known key simply overwrites the earlier value, so the last occurrence
            // wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys give -1, so extra fields are tolerated. Both skips are needed
                    // to move past one key and its value before the next selectName.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, while a missing key is only caught
                    // after the object closes.
                    if (productId == null) {
                        throw Util.unexpectedNull(
                            "productId",
                            "product_id",
                            reader
                        )
                    }
                }

                1 -> {
                    options = listOfOptionAPIModelAdapter.fromJson(reader)
                    // An empty JSON array gives an empty list and is accepted; only null or
                    // absence is rejected.
                    if (options == null) {
                        throw Util.unexpectedNull(
                            "options_",
                            "options",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()
        // Missing keys are checked in field order, so an object lacking both keys reports
        // product_id.
        if (productId == null) {
            throw Util.missingProperty("productId", "product_id", reader)
        } else if (options == null) {
            throw Util.missingProperty("options_", "options", reader)
        } else {
            return ChooseOptionsAPIModel(productId, options)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChooseOptionsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both keys are always written, in this fixed order, whatever order they had when read.
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("options")
        listOfOptionAPIModelAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
