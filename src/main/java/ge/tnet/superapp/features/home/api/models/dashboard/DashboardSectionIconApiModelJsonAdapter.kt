/*
 * Converts DashboardSectionIconApiModel to and from JSON objects with the keys url, size and
 * background_colors. Reading walks the object once. Each key is matched by its index in options,
 * and its value is passed to one of three child adapters that the constructor gets from the Moshi
 * instance. Unknown keys are skipped. background_colors must be present and non-null, while url
 * and size may be absent or null. Writing emits the three names in a fixed order.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DashboardSectionIconApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardSectionIconApiModel>() {
  /**
   * The positions 0, 1 and 2 in this list are the values selectName returns in fromJson, so
   * reordering the keys means changing those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "size",
      "background_colors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableDashboardSectionItemImageSizeApiModelAdapter:
      JsonAdapter<DashboardSectionItemImageSizeApiModel?> =
      moshi.adapter(DashboardSectionItemImageSizeApiModel::class.java, emptySet(), "size")

  private val listOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
      emptySet(), "backgroundColors")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DashboardSectionIconApiModel").append(')') }

  override fun fromJson(reader: JsonReader): DashboardSectionIconApiModel {
    var url: String? = null
    var size: DashboardSectionItemImageSizeApiModel? = null
    var backgroundColors: List<ThemeAPIModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> size = nullableDashboardSectionItemImageSizeApiModelAdapter.fromJson(reader)
        // An explicit JSON null for background_colors fails here, at once, before the rest of the
        // object is read.
        2 -> backgroundColors = listOfThemeAPIModelAdapter.fromJson(reader) ?:
            throw unexpectedNull("backgroundColors", "background_colors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DashboardSectionIconApiModel(
        url = url,
        size = size,
        backgroundColors = backgroundColors ?: throw missingProperty("backgroundColors",
            "background_colors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DashboardSectionIconApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("size")
    nullableDashboardSectionItemImageSizeApiModelAdapter.toJson(writer, value_.size)
    writer.name("background_colors")
    listOfThemeAPIModelAdapter.toJson(writer, value_.backgroundColors)
    writer.endObject()
  }
}
