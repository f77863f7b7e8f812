/*
 * Converts CinemaFiltersSectionItemAPIModel to and from a JSON object with the keys id, title,
 * items_type, hidden, items and configuration. Delegate adapters are fetched from Moshi once in
 * the constructor. fromJson reads keys in any order into nullable locals, skips unknown keys and
 * builds the model after endObject, while toJson writes the six keys in fixed order. Five keys are
 * required and non-null; configuration may be absent or null. items_type goes through the enum's
 * @Json names, so it expects a string such as pill.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CinemaFiltersSectionItemAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CinemaFiltersSectionItemAPIModel>() {
    /**
     * Index in this list is what selectName returns: items_type is 2 and configuration is 5 in the
     * when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "items_type",
        "hidden",
        "items",
        "configuration",
    )

    /**
     * Used for both id and title, which are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val cinemaFiltersSectionAPITypeAdapter: JsonAdapter<CinemaFiltersSectionAPIType> =
        moshi.adapter(CinemaFiltersSectionAPIType::class.java, emptySet(), "itemsType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hidden")

    private val listOfFilterItemAPIModelAdapter: JsonAdapter<List<FilterItemAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FilterItemAPIModel::class.java),
            emptySet(),
            "items",
        )

    private val nullableFiltersConfigurationModelAdapter: JsonAdapter<FiltersConfigurationModel?> =
        moshi.adapter(FiltersConfigurationModel::class.java, emptySet(), "configuration")

    /**
     * Capacity 54 is the exact length: 21 prefix characters, 32 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CinemaFiltersSectionItemAPIModel")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): CinemaFiltersSectionItemAPIModel {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var itemsType: CinemaFiltersSectionAPIType? = null
        var hidden: Boolean? = null
        var items: List<FilterItemAPIModel>? = null
        var configuration: FiltersConfigurationModel? = null
        // A repeated key is read again, and the later value replaces the earlier one in its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                2 -> itemsType = cinemaFiltersSectionAPITypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("itemsType", "items_type", reader)

                3 -> hidden = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("hidden", "hidden", reader)

                4 -> items = listOfFilterItemAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)

                // configuration has no null check, so a JSON null and a missing key both leave it
                // null.
                5 -> configuration = nullableFiltersConfigurationModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that never appeared are reported here by their Kotlin and JSON names,
        // for example itemsType and items_type.
        return CinemaFiltersSectionItemAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            itemsType = itemsType ?: throw missingProperty("itemsType", "items_type", reader),
            hidden = hidden ?: throw missingProperty("hidden", "hidden", reader),
            items = items ?: throw missingProperty("items", "items", reader),
            configuration = configuration,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CinemaFiltersSectionItemAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items_type")
        cinemaFiltersSectionAPITypeAdapter.toJson(writer, value_.itemsType)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.name("items")
        listOfFilterItemAPIModelAdapter.toJson(writer, value_.items)
        writer.name("configuration")
        nullableFiltersConfigurationModelAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }
}
