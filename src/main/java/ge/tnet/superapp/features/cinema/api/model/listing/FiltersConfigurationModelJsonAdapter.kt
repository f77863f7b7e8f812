/*
 * Converts FiltersConfigurationModel to and from a JSON object through Moshi's streaming reader
 * and writer. Reading matches each name against a one-entry options table and reads matched values
 * with a nullable Boolean adapter taken from Moshi once, at construction. No key is required, so
 * an absent, null or unknown key still produces a model.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FiltersConfigurationModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<FiltersConfigurationModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("multiple_selection_enabled")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multipleSelectionEnabled")

  public override fun toString(): String = "GeneratedJsonAdapter(FiltersConfigurationModel)"

  public override fun fromJson(reader: JsonReader): FiltersConfigurationModel {
    var multipleSelectionEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> multipleSelectionEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FiltersConfigurationModel(
        multipleSelectionEnabled = multipleSelectionEnabled
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FiltersConfigurationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("multiple_selection_enabled")
    // A null flag reaches the writer as JSON null, which Moshi drops together with its name unless
    // serializeNulls is on.
    nullableBooleanAdapter.toJson(writer, value_.multipleSelectionEnabled)
    writer.endObject()
  }
}
