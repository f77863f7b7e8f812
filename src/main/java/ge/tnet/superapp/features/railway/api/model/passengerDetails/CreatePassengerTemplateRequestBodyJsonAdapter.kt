/*
 * Reads and writes CreatePassengerTemplateRequestBody as a JSON object whose "passengers" array
 * maps to passengers and whose "payment_id" key maps to paymentId. fromJson walks the keys once,
 * fills nullable locals that record whether each field was seen, then fails with a
 * JsonDataException naming the Kotlin property and JSON key if either field is null or absent.
 * toJson always writes both keys, passengers first, and hands each list element to the
 * CreateTemplateAPIModel adapter that Moshi resolves.
 */
package ge.tnet.superapp.features.railway.api.model.passengerDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreatePassengerTemplateRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePassengerTemplateRequestBody>() {
    /**
     * Index 0 is "passengers" and index 1 is "payment_id"; these are the wire names, which differ
     * from the Kotlin property paymentId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("passengers", "payment_id")

    /**
     * The element type is erased on List, so a parameterized type is built to get an adapter that
     * knows each element is a CreateTemplateAPIModel.
     */
    private val listOfCreateTemplateAPIModelAdapter: JsonAdapter<List<CreateTemplateAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CreateTemplateAPIModel::class.java
            ),
            emptySet(),
            "passengers"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentId")

    override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(CreatePassengerTemplateRequestBody)") }

    override fun fromJson(reader: JsonReader): CreatePassengerTemplateRequestBody {
        reader.beginObject()

        var passengers: List<CreateTemplateAPIModel>? = null
        var paymentId: String? = null

        while (reader.hasNext()) {
            // Example: {"payment_id":"p1","passengers":[]} selects 1 and then 0, so key order on
            // the wire does not matter, and an empty array is accepted as an empty list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    passengers = listOfCreateTemplateAPIModelAdapter.fromJson(reader)
                    if (passengers == null) {
                        throw Util.unexpectedNull(
                            "passengers",
                            "passengers",
                            reader
                        )
                    }
                }

                1 -> {
                    paymentId = stringAdapter.fromJson(reader)
                    if (paymentId == null) {
                        throw Util.unexpectedNull(
                            "paymentId",
                            "payment_id",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()

        // By this point every key has been consumed; a body with no "passengers" key fails here,
        // before paymentId is checked.
        if (passengers == null) {
            throw Util.missingProperty(
                "passengers",
                "passengers",
                reader
            )
        }

        if (paymentId == null) {
            throw Util.missingProperty(
                "paymentId",
                "payment_id",
                reader
            )
        }

        return CreatePassengerTemplateRequestBody(
            passengers = passengers,
            paymentId = paymentId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        body: CreatePassengerTemplateRequestBody?
    ) {
        // Null is rejected rather than written as JSON null.
        if (body == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("passengers")
        listOfCreateTemplateAPIModelAdapter.toJson(writer, body.passengers)

        writer.name("payment_id")
        stringAdapter.toJson(writer, body.paymentId)

        writer.endObject()
    }
}
