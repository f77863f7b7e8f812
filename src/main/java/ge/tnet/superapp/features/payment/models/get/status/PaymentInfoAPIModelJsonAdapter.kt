/*
 * Converts between JSON objects and PaymentInfoAPIModel, mapping the snake_case key
 * destination_title to destinationTitle and handing the nested destination object to a delegate
 * adapter obtained from the Moshi instance. fromJson reads keys in any order into local nullable
 * slots and builds the model only after the closing brace. Because of that order, an explicit null
 * and a missing key are caught at different points. All five fields are required and non-null, and
 * unknown keys are skipped. toJson writes the five fields back in a fixed order under the same
 * JSON names.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfoAPIModel>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for id
     * through 4 for destination, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "description", "destination_title", "destination"
    )

    /**
     * This single String adapter is reused for all four string fields, both when reading and when
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val paymentInfoDestinationAPIModelAdapter: JsonAdapter<PaymentInfoDestinationAPIModel> =
        moshi.adapter(PaymentInfoDestinationAPIModel::class.java, emptySet(), "destination")

    override fun fromJson(reader: JsonReader): PaymentInfoAPIModel {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var destinationTitle: String? = null
        var destination: PaymentInfoDestinationAPIModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one. An explicit JSON null
            // for any field throws at once, unlike absence, which is only caught after the loop.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)

                3 -> destinationTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "destinationTitle",
                    "destination_title",
                    reader
                )

                4 -> destination = paymentInfoDestinationAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "destination",
                    "destination",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A slot still null here means its key never appeared. For example, {"id":"1","title":"t"}
        // fails on description, the first missing one checked in argument order.
        return PaymentInfoAPIModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            destinationTitle = destinationTitle ?: throw Util.missingProperty(
                "destinationTitle",
                "destination_title",
                reader
            ),
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentInfoAPIModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("destination_title")
        stringAdapter.toJson(writer, value.destinationTitle)

        writer.name("destination")
        paymentInfoDestinationAPIModelAdapter.toJson(writer, value.destination)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(PaymentInfoAPIModel)") }
    }
}
