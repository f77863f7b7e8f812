/*
 * Maps SectionOptionsAPIModel to and from a JSON object holding two arrays, today and tomorrow.
 * One list adapter, fetched from Moshi at construction, reads and writes both arrays. fromJson
 * accepts the keys in any order, skips unknown ones, and builds the model only once both lists
 * have been seen; toJson writes today before tomorrow.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SectionOptionsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SectionOptionsAPIModel>() {
    /**
     * Index 0 is today and 1 is tomorrow, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("today", "tomorrow")

    /**
     * Both fields share this adapter since they have the same element type; the today argument
     * only labels lookup errors.
     */
    private val listOfSectionOptionItemAPIModelAdapter: JsonAdapter<List<SectionOptionItemAPIModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, SectionOptionItemAPIModel::class.java), emptySet(), "today")

    /**
     * 44 is the 21-character prefix plus the 22-character class name plus the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SectionOptionsAPIModel").append(')') }

    public override fun fromJson(reader: JsonReader): SectionOptionsAPIModel {
        var today: List<SectionOptionItemAPIModel>? = null
        var tomorrow: List<SectionOptionItemAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array is rejected with its path, while an empty array is
                // accepted and yields an empty list.
                0 -> today = listOfSectionOptionItemAPIModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("today", "today", reader)
                1 -> tomorrow = listOfSectionOptionItemAPIModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tomorrow", "tomorrow", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SectionOptionsAPIModel(
            today = today ?: throw Util.missingProperty("today", "today", reader),
            tomorrow = tomorrow ?: throw Util.missingProperty("tomorrow", "tomorrow", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SectionOptionsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("today")
        listOfSectionOptionItemAPIModelAdapter.toJson(writer, value_.today)
        writer.name("tomorrow")
        listOfSectionOptionItemAPIModelAdapter.toJson(writer, value_.tomorrow)
        writer.endObject()
    }
}
