/*
 * Converts CinemaFiltersSectionAPIModel to and from a JSON object with the keys id,
 * should_refresh, title and items. fromJson collects values into nullable locals while scanning
 * keys in any order and skips unknown keys, then checks the required ones after endObject. id,
 * should_refresh and items must be present and non-null; title may be null or left out, and both
 * cases give a null title. toJson writes the four keys in fixed order, handing each value to the
 * matching delegate adapter.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CinemaFiltersSectionAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CinemaFiltersSectionAPIModel>() {
    /**
     * Position in this list is the index selectName returns, so title is 2 and items is 3 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "should_refresh",
        "title",
        "items",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "shouldRefresh")

    /**
     * Requests the same String adapter as stringAdapter; only its Kotlin type differs, which lets
     * fromJson keep a JSON null for title instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfCinemaFiltersSectionItemAPIModelAdapter: JsonAdapter<List<CinemaFiltersSectionItemAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CinemaFiltersSectionItemAPIModel::class.java),
            emptySet(),
            "items",
        )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CinemaFiltersSectionAPIModel")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): CinemaFiltersSectionAPIModel {
        reader.beginObject()
        var id: String? = null
        var shouldRefresh: Boolean? = null
        var title: String? = null
        var items: List<CinemaFiltersSectionItemAPIModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> shouldRefresh = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("shouldRefresh", "should_refresh", reader)

                // No null check here: both an explicit null and a missing title key end as a null
                // title.
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> items = listOfCinemaFiltersSectionItemAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CinemaFiltersSectionAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            shouldRefresh = shouldRefresh ?: throw missingProperty("shouldRefresh", "should_refresh", reader),
            title = title,
            items = items ?: throw missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CinemaFiltersSectionAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("should_refresh")
        booleanAdapter.toJson(writer, value_.shouldRefresh)
        writer.name("title")
        // A null title is passed on as a JSON null; whether the name and value reach the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfCinemaFiltersSectionItemAPIModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
