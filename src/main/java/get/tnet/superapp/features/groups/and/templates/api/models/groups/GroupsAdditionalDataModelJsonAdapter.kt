/*
 * Converts GroupsAdditionalDataModel to and from JSON, keyed by the snake_case names in options.
 * Reading walks one object and matches each key by its index in options. It hands each value to
 * the shared nullable Boolean or String adapter and skips unknown keys. Writing emits both keys in
 * a fixed order.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupsAdditionalDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<GroupsAdditionalDataModel>() {

    /**
     * Each name's index here is the branch number in fromJson, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_custom_cover",
        "background_color"
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null instead of
     * failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "hasCustomCover"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "backgroundColor"
    )

    override fun fromJson(reader: JsonReader): GroupsAdditionalDataModel {
        var hasCustomCover: Boolean? = null
        var backgroundColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Both fields are optional: a missing or null key leaves the default null, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    hasCustomCover = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GroupsAdditionalDataModel(
            hasCustomCover = hasCustomCover,
            backgroundColor = backgroundColor,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupsAdditionalDataModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("has_custom_cover")
        nullableBooleanAdapter.toJson(writer, value_.hasCustomCover)

        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${GroupsAdditionalDataModel::class.simpleName.toString()})"
}
