/*
 * Converts FiltersConfigurationModel to and from a JSON object. fromJson walks the object's names,
 * matches each against the single known option, and leaves value parsing to a nullable Boolean
 * adapter obtained from Moshi. toJson writes that same single field back out.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FiltersConfigurationModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersConfigurationModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("multiple_selection_enabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "multipleSelectionEnabled")

    public override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(FiltersConfigurationModel)") }

    public override fun fromJson(reader: JsonReader): FiltersConfigurationModel {
        // Stays null when the field is missing, so {} yields multipleSelectionEnabled = null, and
        // if the name appears twice the later value wins.
        var multipleSelectionEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for multiple_selection_enabled and -1 for any other name, and
            // unknown names have both name and value skipped so extra fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> multipleSelectionEnabled = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FiltersConfigurationModel(
            multipleSelectionEnabled = multipleSelectionEnabled,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FiltersConfigurationModel?) {
        if (value_ == null) {
            // Only the model's field may be null, and a null model itself is rejected here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("multiple_selection_enabled")
        nullableBooleanAdapter.toJson(writer, value_.multipleSelectionEnabled)
        writer.endObject()
    }
}
