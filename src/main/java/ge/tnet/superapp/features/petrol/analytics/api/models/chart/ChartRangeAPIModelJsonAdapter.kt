/*
 * Converts ChartRangeAPIModel to and from a JSON object with the keys max and min, using one
 * shared Float adapter for both. fromJson collects each value into a nullable local and builds the
 * model only after the object closes. toJson writes the two keys in a fixed order.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.chart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChartRangeAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChartRangeAPIModel>() {
  /**
   * The index order here decides the when branches below: max is 0 and min is 1, and any other key
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "max")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChartRangeAPIModel").append(')') }

  public override fun fromJson(reader: JsonReader): ChartRangeAPIModel {
    var max: Float? = null
    var min: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here at once, while an absent key fails later, when the
            // model is built.
            max = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
        }
        1 -> {
            min = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed so the reader stays aligned. A repeated known key overwrites
          // the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChartRangeAPIModel(
        max = max ?: throw Util.missingProperty("max", "max", reader),
        min = min ?: throw Util.missingProperty("min", "min", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChartRangeAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max")
    floatAdapter.toJson(writer, value_.max)
    writer.name("min")
    floatAdapter.toJson(writer, value_.min)
    writer.endObject()
  }
}
