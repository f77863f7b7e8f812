/*
 * Reads and writes one sessions-information section item as a JSON object with the keys id,
 * cinema_id, cinema_name, cinema_icon, languages and expanded. The constructor asks Moshi once for
 * a delegate adapter per value type, and fromJson and toJson route each key through them. fromJson
 * gathers values into nullable locals while scanning keys in any order, then builds the model only
 * after the object closes, so all six keys are required and none may be JSON null. toJson writes
 * the same six keys in a fixed order, so fromJson can read its output back.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ge.tnet.superapp.core.api.model.image.ImageModel

class SessionsInformationSectionItemAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionsInformationSectionItemAPIModel>() {
    /**
     * Key order here fixes the indexes selectName returns: id is 0 and expanded is 5, matching the
     * branches in fromJson, so reordering this list without renumbering the when branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "cinema_id",
        "cinema_name",
        "cinema_icon",
        "languages",
        "expanded",
    )

    /**
     * Shared by id and cinema_name, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cinemaId")

    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "cinemaIcon")

    private val listOfSessionsInformationLanguageAPIModelAdapter: JsonAdapter<List<SessionsInformationLanguageAPIModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, SessionsInformationLanguageAPIModel::class.java), emptySet(), "languages")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "expanded")

    /**
     * Capacity 60 fits the result exactly: 21 characters for the prefix, 38 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("SessionsInformationSectionItemAPIModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SessionsInformationSectionItemAPIModel {
        reader.beginObject()
        var id: String? = null
        var cinemaId: Int? = null
        var cinemaName: String? = null
        var cinemaIcon: ImageModel? = null
        var languages: List<SessionsInformationLanguageAPIModel>? = null
        var expanded: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 for any other key;
            // if a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once, naming both the
                // Kotlin property and the JSON key in the error.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> cinemaId = intAdapter.fromJson(reader) ?: throw unexpectedNull("cinemaId", "cinema_id", reader)
                2 -> cinemaName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cinemaName", "cinema_name", reader)
                3 -> cinemaIcon = imageModelAdapter.fromJson(reader) ?: throw unexpectedNull("cinemaIcon", "cinema_icon", reader)
                4 -> languages = listOfSessionsInformationLanguageAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("languages", "languages", reader)
                5 -> expanded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("expanded", "expanded", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local at null, which fails here with a
        // missing-property error instead of a partly built model.
        return SessionsInformationSectionItemAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            cinemaId = cinemaId ?: throw missingProperty("cinemaId", "cinema_id", reader),
            cinemaName = cinemaName ?: throw missingProperty("cinemaName", "cinema_name", reader),
            cinemaIcon = cinemaIcon ?: throw missingProperty("cinemaIcon", "cinema_icon", reader),
            languages = languages ?: throw missingProperty("languages", "languages", reader),
            expanded = expanded ?: throw missingProperty("expanded", "expanded", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionsInformationSectionItemAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cinema_id")
        intAdapter.toJson(writer, value_.cinemaId)
        writer.name("cinema_name")
        stringAdapter.toJson(writer, value_.cinemaName)
        writer.name("cinema_icon")
        imageModelAdapter.toJson(writer, value_.cinemaIcon)
        writer.name("languages")
        listOfSessionsInformationLanguageAPIModelAdapter.toJson(writer, value_.languages)
        writer.name("expanded")
        booleanAdapter.toJson(writer, value_.expanded)
        writer.endObject()
    }
}
