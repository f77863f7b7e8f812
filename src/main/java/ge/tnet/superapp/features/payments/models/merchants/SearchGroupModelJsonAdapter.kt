/*
 * Reads and writes SearchGroupModel as a JSON object with the keys id and title, and one String
 * adapter serves both fields. fromJson accepts keys in any order and skips unknown ones. It checks
 * for missing values only after endObject, so {"title":"A"} fails with a missing-property error
 * for id. By contrast, {"id":"1","title":"A","x":2} yields SearchGroupModel("1","A").
 */
package ge.tnet.superapp.features.payments.models.merchants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Generated JSON adapter for SearchGroupModel.
class SearchGroupModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchGroupModel>() {
  /**
   * In the when below, index 0 maps to id and index 1 maps to title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(SearchGroupModel)"

  override fun fromJson(reader: JsonReader): SearchGroupModel {
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchGroupModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Writes id before title, and a null model throws NullPointerException rather than producing
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, model: SearchGroupModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, model.id)
    writer.name("title")
    stringAdapter.toJson(writer, model.title)
    writer.endObject()
  }
}
