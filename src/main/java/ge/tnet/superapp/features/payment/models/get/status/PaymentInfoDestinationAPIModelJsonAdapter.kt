/*
 * Reads and writes PaymentInfoDestinationAPIModel as a JSON object with the keys value and
 * identifier. It delegates value to the enum adapter Moshi supplies for
 * PaymentInfoDestinationAPIType and identifier to a String adapter. fromJson collects both keys in
 * any order, skips unknown ones, and builds the model after the closing brace. An explicit null or
 * a missing key for either field throws. toJson writes value, then identifier.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoDestinationAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentInfoDestinationAPIModel>() {
    /**
     * Position in this list is the index selectName returns: 0 for value, 1 for identifier, and -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "identifier")

    private val paymentInfoDestinationAPITypeAdapter: JsonAdapter<PaymentInfoDestinationAPIType> =
        moshi.adapter(PaymentInfoDestinationAPIType::class.java, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): PaymentInfoDestinationAPIModel {
        var value: PaymentInfoDestinationAPIType? = null
        var identifier: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An unrecognized enum string fails inside the delegate adapter before this null
                // check is reached.
                0 -> value = paymentInfoDestinationAPITypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)

                1 -> identifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identifier", "identifier", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key keeps its last value; for example, two identifier entries yield the
        // second.
        return PaymentInfoDestinationAPIModel(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentInfoDestinationAPIModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        paymentInfoDestinationAPITypeAdapter.toJson(writer, value.value)

        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(PaymentInfoDestinationAPIModel)") }
}
