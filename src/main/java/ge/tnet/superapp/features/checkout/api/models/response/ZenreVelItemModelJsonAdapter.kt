/*
 * Converts ZenreVelItemModel to and from JSON and hands each field to a typed adapter fetched from
 * Moshi when the adapter is constructed. Nested details and media values are parsed by their own
 * adapters, so any failure inside them surfaces through this fromJson call. The reader loop fills
 * one nullable local per field. The model is built only after the whole object has been read.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ge.tnet.superapp.core.api.model.image.ImageModel

class ZenreVelItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ZenreVelItemModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "details",
      "quantity", "media")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Fetches the details adapter from Moshi, so the nested times object is parsed by that adapter
   * and not here.
   */
  private val zenreVelDetailsModelAdapter: JsonAdapter<ZenreVelDetailsModel> =
      moshi.adapter(ZenreVelDetailsModel::class.java, emptySet(), "details")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "quantity")

  private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java,
      emptySet(), "media")

  override fun toString(): String = "GeneratedJsonAdapter(ZenreVelItemModel)"

  public override fun fromJson(reader: JsonReader): ZenreVelItemModel {
    var id: String? = null
    var title: String? = null
    var details: ZenreVelDetailsModel? = null
    var quantity: Int? = null
    var media: ImageModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow options: 0 is id, 1 title, 2 details, 3 quantity and 4 media. An
      // explicit null for a string or nested field throws unexpectedNull immediately; for example,
      // {"id": null} fails before any later key is read.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> details = zenreVelDetailsModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("details", "details", reader)
        3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
            reader)
        4 -> media = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field whose key never appeared is still null and throws missingProperty. The checks run in
    // declaration order, so if both id and media are absent, the error names id.
    return ZenreVelItemModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ZenreVelItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order whatever order the input had, and details and media are
    // written through their own adapters.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("details")
    zenreVelDetailsModelAdapter.toJson(writer, value_.details)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("media")
    imageModelAdapter.toJson(writer, value_.media)
    writer.endObject()
  }
}
