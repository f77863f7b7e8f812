/*
 * Maps SectionInfoItemAPIModel to and from a JSON object whose keys are id, content and icon_url,
 * all strings. A single String adapter from the given Moshi serves all three keys. fromJson
 * records each known key as it appears, skips other keys and rejects JSON null immediately. After
 * the object closes, it rejects any key that never appeared. toJson writes the same three keys in
 * order.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SectionInfoItemAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionInfoItemAPIModel>() {
    /**
     * A key's position in this list is the number selectName returns and picks the when branch
     * that handles it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "content",
        "icon_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * 45 is 21 for the prefix plus 23 for the class name plus 1 for the closing paren.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SectionInfoItemAPIModel").append(')') }

    override fun fromJson(reader: JsonReader): SectionInfoItemAPIModel {
        var id: String? = null
        var content: String? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content",
                        "content", reader)
                }
                2 -> {
                    iconUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("iconUrl",
                        "icon_url", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"1","content":"c"} fails here with a missing-property error for
        // icon_url.
        return SectionInfoItemAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            content = content ?: throw missingProperty("content", "content", reader),
            iconUrl = iconUrl ?: throw missingProperty("iconUrl", "icon_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SectionInfoItemAPIModel?) {
        // Non-null only; call nullSafe() on this adapter to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }
}
