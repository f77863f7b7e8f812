/*
 * Reads and writes HubItemsSortIndexRequestBody as a JSON object with one key, sections, whose
 * string list goes through a delegate list adapter from Moshi. fromJson skips any other keys and
 * requires sections to be present and non-null; toJson always writes that single key.
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class HubItemsSortIndexRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HubItemsSortIndexRequestBody>() {
    /**
     * selectName returns 0 for sections and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sections")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java,
            String::class.java), emptySet(), "sections")

    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("HubItemsSortIndexRequestBody").append(')') }

    override fun fromJson(reader: JsonReader): HubItemsSortIndexRequestBody {
        var sections: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws unexpectedNull, and a repeated key keeps the last
                    // list.
                    sections = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
                        "sections", reader)
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty, while an empty array is accepted as an empty list.
        return HubItemsSortIndexRequestBody(sections = sections ?: throw Util.missingProperty(
            "sections", "sections", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HubItemsSortIndexRequestBody?,
    ) {
        // Null bodies are rejected; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("sections")
        listOfStringAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
