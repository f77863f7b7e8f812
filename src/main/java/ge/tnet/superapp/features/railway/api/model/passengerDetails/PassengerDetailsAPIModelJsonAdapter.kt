/*
 * Converts between a JSON object with the keys templates, passengers_amount and teen_amount and a
 * PassengerDetailsAPIModel. It uses one list adapter for the templates and one Int adapter shared
 * by both counts. fromJson reads the keys in any order into nullable locals and skips unknown
 * keys. It builds the model only after the object closes, so a key that is absent or explicitly
 * null makes parsing fail. toJson writes the three keys in a fixed order and rejects a null model.
 */
package ge.tnet.superapp.features.railway.api.model.passengerDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PassengerDetailsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PassengerDetailsAPIModel>() {
    /**
     * The position of each name is the index that selectName returns: 0 is templates, 1 is
     * passengers_amount and 2 is teen_amount, which match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("templates", "passengers_amount", "teen_amount")

    private val listOfPassengerTemplateAPIModelAdapter: JsonAdapter<List<PassengerTemplateAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PassengerTemplateAPIModel::class.java),
            emptySet(),
            "templates",
        )

    /**
     * This one adapter reads and writes both passengers_amount and teen_amount, although the name
     * given to Moshi mentions only passengersAmount.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "passengersAmount")

    override fun toString(): String = "GeneratedJsonAdapter(PassengerDetailsAPIModel)"

    override fun fromJson(reader: JsonReader): PassengerDetailsAPIModel {
        // Each local starts null so the final check can tell which keys never appeared; if a key
        // repeats, the later value overwrites the earlier one.
        var templates: List<PassengerTemplateAPIModel>? = null
        var passengersAmount: Int? = null
        var teenAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown key and its whole value, including any nested object or
                    // array, are consumed, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here, as in "templates":null, throws at once with both the Kotlin
                // and JSON names instead of being treated as an absent key.
                0 -> templates = listOfPassengerTemplateAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("templates", "templates", reader)
                1 -> passengersAmount = intAdapter.fromJson(reader) ?: throw
                unexpectedNull("passengersAmount", "passengers_amount", reader)
                2 -> teenAmount = intAdapter.fromJson(reader) ?: throw
                unexpectedNull("teenAmount", "teen_amount", reader)
            }
        }
        reader.endObject()
        // This point is reached only after endObject. For example,
        // {"templates":[],"passengers_amount":2} fails here with missingProperty naming
        // teen_amount.
        return PassengerDetailsAPIModel(
            templates = templates ?: throw missingProperty("templates", "templates", reader),
            passengersAmount = passengersAmount ?: throw missingProperty(
                "passengersAmount",
                "passengers_amount",
                reader,
            ),
            teenAmount = teenAmount ?: throw missingProperty(
                "teenAmount",
                "teen_amount",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassengerDetailsAPIModel?) {
        if (value_ == null) {
            // A null model is refused; callers who need JSON null output must wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templates")
        listOfPassengerTemplateAPIModelAdapter.toJson(writer, value_.templates)
        writer.name("passengers_amount")
        intAdapter.toJson(writer, value_.passengersAmount)
        writer.name("teen_amount")
        intAdapter.toJson(writer, value_.teenAmount)
        writer.endObject()
    }
}
