/*
 * Converts DashboardPaginationAPIModel to and from a one-key JSON object holding
 * has_pagination_bullets, using Moshi's Boolean adapter for the value. Other keys are skipped on
 * read, and on write only that key is emitted.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ConstructorParameterNaming")
public class DashboardPaginationAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardPaginationAPIModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("has_pagination_bullets")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "has_pagination_bullets")

  public override fun toString(): String = "GeneratedJsonAdapter(DashboardPaginationAPIModel)"

  public override fun fromJson(reader: JsonReader): DashboardPaginationAPIModel {
    var has_pagination_bullets: Boolean? = null
    reader.beginObject()
    // If the key repeats, the last value wins. For example,
    // {"has_pagination_bullets":true,"has_pagination_bullets":false} yields false.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> has_pagination_bullets = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("has_pagination_bullets", "has_pagination_bullets", reader)
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with the local still null and throws missingProperty.
    // A JSON null value has instead already thrown unexpectedNull inside the loop.
    return DashboardPaginationAPIModel(
        has_pagination_bullets = has_pagination_bullets ?: throw Util.missingProperty("has_pagination_bullets",
            "has_pagination_bullets", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DashboardPaginationAPIModel?): Unit {
    // Writing needs a non-null model, while fromJson either returns a model or throws and never
    // returns null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_pagination_bullets")
    booleanAdapter.toJson(writer, value_.has_pagination_bullets)
    writer.endObject()
  }
}
