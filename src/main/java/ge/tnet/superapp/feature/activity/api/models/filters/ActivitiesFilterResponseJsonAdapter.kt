/*
 * Parses and writes ActivitiesFilterResponse as a JSON object with a required "has_filters"
 * boolean and a required "items" array of filter sections. fromJson tracks each field in a
 * nullable local, skips unknown keys, and builds the response after the object closes. A JSON null
 * for either key throws as soon as it is read, and a key that never appears throws after
 * endObject. toJson writes both keys in that order and rejects a null response.
 */
package ge.tnet.superapp.feature.activity.api.models.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ActivitiesFilterResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivitiesFilterResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("has_filters", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasFilters",
    )

    /**
     * Types.newParameterizedType builds the List<FilterSectionAPIModel> type, so Moshi returns a
     * list adapter that decodes each element with the FilterSectionAPIModel adapter.
     */
    private val listOfFilterSectionAPIModelAdapter: JsonAdapter<List<FilterSectionAPIModel>> =
        moshi.adapter<List<FilterSectionAPIModel>>(
            Types.newParameterizedType(
                List::class.java,
                FilterSectionAPIModel::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * 46 is the length of "GeneratedJsonAdapter(ActivitiesFilterResponse)": 21 + 24 + 1.
     */
    override fun toString(): String = buildString(capacity = 46) {
        append("GeneratedJsonAdapter(").append("ActivitiesFilterResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivitiesFilterResponse {
        // hasFilters is held as Boolean? so that an absent key can be told apart from false.
        var hasFilters: Boolean? = null
        var items: List<FilterSectionAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasFilters =
                    booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "hasFilters",
                            "has_filters",
                            reader,
                        )
                1 -> items =
                    listOfFilterSectionAPIModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "items",
                            "items",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"has_filters":true} without "items" gets through the loop but throws
        // missingProperty for "items" here.
        return ActivitiesFilterResponse(
            hasFilters ?: throw missingProperty("hasFilters", "has_filters", reader),
            items ?: throw missingProperty("items", "items", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: ActivitiesFilterResponse?,
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_filters")
        booleanAdapter.toJson(writer, response.hasFilters)
        writer.name("items")
        listOfFilterSectionAPIModelAdapter.toJson(writer, response.items)
        writer.endObject()
    }
}
