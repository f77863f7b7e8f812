/*
 * Converts SessionsInformationLanguageAPIModel to and from JSON with Moshi. Two plain string
 * fields are read by a shared string adapter. The session_data array is read by a list adapter
 * that Moshi builds from the element type. Values are gathered into nullable locals, and the model
 * is built only after the object is closed.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class SessionsInformationLanguageAPIModel (
 *   val id: String,
 *   val language: String,
 *   @Json(name = "session_data") val sessionData: List<SessionsInformationDataAPIModel>,
 * )
 * ```
 */
public class SessionsInformationLanguageAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionsInformationLanguageAPIModel>() {
  /**
   * Indices 0 to 2 returned by selectName follow this order, and the when branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "language", "session_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The list adapter reads each array element with Moshi's adapter for
   * SessionsInformationDataAPIModel, so errors inside an element surface through it. An empty
   * array yields an empty list.
   */
  private val listOfSessionsInformationDataAPIModelAdapter:
      JsonAdapter<List<SessionsInformationDataAPIModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SessionsInformationDataAPIModel::class.java), emptySet(), "sessionData")

  /**
   * 57 equals 21 for the prefix, 35 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SessionsInformationLanguageAPIModel").append(')') }

  public override fun fromJson(reader: JsonReader): SessionsInformationLanguageAPIModel {
    var id: String? = null
    var language: String? = null
    var sessionData: List<SessionsInformationDataAPIModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        // A null session_data fails here, while an empty array is accepted.
        2 -> sessionData = listOfSessionsInformationDataAPIModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionData", "session_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here; for example, an object lacking language throws for language even
    // if session_data is present.
    return SessionsInformationLanguageAPIModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        sessionData = sessionData ?: throw Util.missingProperty("sessionData", "session_data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SessionsInformationLanguageAPIModel?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("session_data")
    listOfSessionsInformationDataAPIModelAdapter.toJson(writer, value_.sessionData)
    writer.endObject()
  }
}
