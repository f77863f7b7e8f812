/*
 * Reads and writes OptionAPIModel as a JSON object with "id" and "quantity". It uses a String
 * adapter and a primitive Int adapter, fetched from Moshi once in the constructor. When a list of
 * options is parsed, each element reaches the adapter Moshi holds for this type, so a failure here
 * aborts the enclosing ChooseOptionsAPIModel read.
 */
package ge.tnet.superapp.features.wowchy.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<OptionAPIModel>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>
    private val intAdapter: JsonAdapter<Int>

    init {
        // selectName maps "id" to 0 and "quantity" to 1 by position in this array.
        val options = JsonReader.Options.of(*arrayOf("id", "quantity"))

        this.options = options

        val emptySet = emptySet<Annotation>()

        val adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "id")
        stringAdapter = adapter
        val emptySet2 = emptySet<Annotation>()

        // The primitive int type gets Moshi's int adapter, which reads with nextInt. A value that
        // is not a whole number in Int range therefore fails instead of being rounded.
        val adapter2: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet2, "quantity")
        intAdapter = adapter2
    }

    override fun toString(): String {
        // 36 is the exact length of the label.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(OptionAPIModel)")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): OptionAPIModel {
        reader.beginObject()
        var id: String? = null
        // Keeping this as Int? with a null start is what lets a missing key be told apart from a
        // real quantity of 0.
        var quantity: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }

                1 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull(
                            "quantity",
                            "quantity",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()
        // Example: {"id":"a"} passes the loop and then fails here on quantity.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (quantity == null) {
            throw Util.missingProperty("quantity", "quantity", reader)
        } else {
            return OptionAPIModel(id, quantity)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OptionAPIModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Output is always {"id":...,"quantity":...} in this order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
