/*
 * Reads and writes GroupModel as a JSON object with id and title keys, both required strings.
 * fromJson keeps each value in a nullable local until endObject, then builds the model or throws
 * for a missing key. toJson writes id before title.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GroupModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    /**
     * One String adapter covers both properties, and "id" is only the name given for lookup error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): GroupModel {
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The order of options fixes the indices: 0 is id and 1 is title.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked after endObject, so the order of keys in the input does not matter.
        return GroupModel(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 32 is the label's length: 21 prefix characters, 10 for GroupModel and 1 parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GroupModel").append(')')
    }
}
