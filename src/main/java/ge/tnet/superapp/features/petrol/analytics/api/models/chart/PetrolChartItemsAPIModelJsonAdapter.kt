/*
 * Converts PetrolChartItemsAPIModel to and from a JSON object with the keys created_at and value,
 * using a String adapter for the time text and a Float adapter for the number. fromJson loops over
 * the keys and routes each one by its index in options. It checks for missing keys only after the
 * object ends. toJson writes created_at, then value.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.chart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PetrolChartItemsAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PetrolChartItemsAPIModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "value")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PetrolChartItemsAPIModel").append(')') }

  public override fun fromJson(reader: JsonReader): PetrolChartItemsAPIModel {
    var createdAt: String? = null
    var value_: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                "created_at", reader)
        }
        1 -> {
            // A JSON null here throws unexpectedNull, and a number such as 3.5 is stored. An
            // absent key is reported by missingProperty below.
            value_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps extra fields from breaking the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // createdAt is checked before value, so if both are missing, the error names createdAt.
    return PetrolChartItemsAPIModel(
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PetrolChartItemsAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("value")
    floatAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
