/*
 * Reads and writes PersonsFilterInfoAPIModel as a JSON object with one required description
 * string, using a String delegate taken from Moshi once at construction and reused by both
 * directions.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * # Information
 * Adapter class, mapping [PersonsFilterInfoAPIModel] class.
 */
class PersonsFilterInfoAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonsFilterInfoAPIModel>() {

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "description")

    private val options = JsonReader.Options.of(
        "description",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PersonsFilterInfoAPIModel)"

    override fun fromJson(reader: JsonReader): PersonsFilterInfoAPIModel {
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is description, the only known key. Any other key returns -1 and is skipped
            // whole, so extra fields in the payload do not fail parsing.
            when (reader.selectName(this.options)) {
                0 -> description = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("description", "description", reader)

                -1 -> reader.apply { skipName(); skipValue(); }
            }
        }
        reader.endObject()
        // At this point null means description never appeared, so an empty object such as {}
        // throws here; an explicit JSON null was already rejected inside the loop.
        return PersonsFilterInfoAPIModel(
            description = description ?: throw missingProperty(
                "description",
                "description",
                reader
            ),
        )
    }

    /**
     * A null model throws instead of being written as JSON null, so callers that need nullable
     * output must wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PersonsFilterInfoAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
