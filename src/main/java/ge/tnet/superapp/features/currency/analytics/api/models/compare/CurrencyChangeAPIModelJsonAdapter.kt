/*
 * Reads and writes CurrencyChangeAPIModel as a JSON object keyed title and affect, handing each
 * value to an adapter Moshi supplies for its type. fromJson gathers both fields into nullable
 * locals while scanning the object and builds the model only after the object closes. toJson
 * writes the two keys in a fixed order.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CurrencyChangeAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurrencyChangeAPIModel>() {
  /**
   * Index 0 is title and 1 is affect; selectName returns these indexes, so the order here must
   * match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "affect")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val affectAPITypeAdapter: JsonAdapter<AffectAPIType> =
      moshi.adapter(AffectAPIType::class.java, emptySet(), "affect")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CurrencyChangeAPIModel").append(')')
  }

  override fun fromJson(reader: JsonReader): CurrencyChangeAPIModel {
    var title: String? = null
    var affect: AffectAPIType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws at once, and a key seen twice keeps the later value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        1 -> affect = affectAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("affect",
            "affect", reader)
      }
    }
    reader.endObject()
    // Absent keys surface here, after endObject, as missing-property errors.
    return CurrencyChangeAPIModel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        affect = affect ?: throw Util.missingProperty("affect", "affect", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurrencyChangeAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("affect")
    affectAPITypeAdapter.toJson(writer, value_.affect)
    writer.endObject()
  }
}
