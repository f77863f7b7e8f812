/*
 * Converts CinemaListingSectionItemAPIModel to and from JSON with Moshi's streaming reader and
 * writer. The constructor asks the given Moshi for one adapter per property type, and both
 * directions hand each value to those adapters. fromJson matches keys against a fixed name table
 * and keeps the last value seen for each key. It builds the model only after the object closes, so
 * each required field is checked both for a JSON null and for a missing key. toJson writes the
 * same nine names in table order.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.features.cinema.api.model.details.CinemaSectionItemPosterAPIType

class CinemaListingSectionItemAPIModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<CinemaListingSectionItemAPIModel>() {
  /**
   * The numbered branches in fromJson rely on this index order; "trailer_url" is index 8 and maps
   * to trailerUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "imdb", "duration", "state", "subscribed", "images", "trailer_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Resolves the same String type as stringAdapter; the two differ only in how their results are
   * used: a null from this one is stored as it is, while a null from stringAdapter is rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imdb")

  private val cinemaSectionItemPosterAPITypeAdapter:
      JsonAdapter<CinemaSectionItemPosterAPIType> = moshi.adapter(CinemaSectionItemPosterAPIType::class.java,
      emptySet(), "state")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "subscribed")

  private val listOfImageModelAdapter: JsonAdapter<List<ImageModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageModel::class.java), emptySet(), "images")

  override fun toString(): String = "GeneratedJsonAdapter(CinemaListingSectionItemAPIModel)"

  override fun fromJson(reader: JsonReader): CinemaListingSectionItemAPIModel {
    reader.beginObject()
    // Each local stays null until its key is read, which lets the checks after the loop tell a
    // missing key apart from a present one.
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var imdb: String? = null
    var duration: String? = null
    var state: CinemaSectionItemPosterAPIType? = null
    var subscribed: Boolean? = null
    var images: List<ImageModel>? = null
    var trailerUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped along with its whole value, nested objects included, so
          // extra fields in the JSON do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails here at once; for example "id": null raises an
        // error naming id rather than leaving the field null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> imdb = nullableStringAdapter.fromJson(reader)
        4 -> duration = nullableStringAdapter.fromJson(reader)
        5 -> state = cinemaSectionItemPosterAPITypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("state", "state", reader)
        6 -> subscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribed",
            "subscribed", reader)
        7 -> images = listOfImageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
            "images", reader)
        8 -> trailerUrl = nullableStringAdapter.fromJson(reader)
      }
    }
    // The object must be closed before the model is built; any required key never seen, such as
    // images, makes its missingProperty check throw instead of producing a partial model.
    reader.endObject()
    return CinemaListingSectionItemAPIModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        imdb = imdb,
        duration = duration,
        state = state ?: throw Util.missingProperty("state", "state", reader),
        subscribed = subscribed ?: throw Util.missingProperty("subscribed", "subscribed", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader),
        trailerUrl = trailerUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: CinemaListingSectionItemAPIModel?) {
    if (value_ == null) {
      // A null model is rejected instead of being written as JSON null; callers who need a null
      // written must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("imdb")
    nullableStringAdapter.toJson(writer, value_.imdb)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("state")
    cinemaSectionItemPosterAPITypeAdapter.toJson(writer, value_.state)
    writer.name("subscribed")
    booleanAdapter.toJson(writer, value_.subscribed)
    writer.name("images")
    listOfImageModelAdapter.toJson(writer, value_.images)
    writer.name("trailer_url")
    nullableStringAdapter.toJson(writer, value_.trailerUrl)
    writer.endObject()
  }
}
