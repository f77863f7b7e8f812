/*
 * Converts ChooseOptionModel to and from a JSON object with the keys quantity and id. fromJson
 * gathers values into local nullables while walking the keys, rejects an explicit null
 * immediately, and checks that both keys are present only after endObject. toJson always writes
 * both keys, quantity first, through the same int and string adapters.
 */
package ge.tnet.superapp.features.payment.models.payment.choose.option

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ChooseOptionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChooseOptionModel>() {
    /**
     * The index of each name is the branch number used in fromJson: 0 is quantity, 1 is id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "id")
    /**
     * Uses the primitive int type, so the value lands in the non-null quantity property.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")


    override fun toString(): String = "GeneratedJsonAdapter(ChooseOptionModel)"
    override fun fromJson(reader: JsonReader): ChooseOptionModel {
        reader.beginObject()
        var quantity: Int? = null
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped along with their values, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw unexpectedNull("quantity", "quantity", reader)
                    }
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins. For example, {"quantity":2} reaches here with id
        // null and throws missingProperty for id.
        return ChooseOptionModel(
            quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, model: ChooseOptionModel?) {
        // Rejects a null model, so nullable output needs the nullSafe wrapper.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        intAdapter.toJson(writer, model.quantity)
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.endObject()
    }
}
