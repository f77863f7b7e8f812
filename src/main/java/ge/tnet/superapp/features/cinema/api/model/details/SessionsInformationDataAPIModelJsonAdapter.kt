/*
 * Converts SessionsInformationDataAPIModel to and from JSON objects with Moshi. Each incoming key
 * is looked up in a fixed options table, and its value is read by either a shared string adapter
 * or a shared int adapter. Reading collects values into nullable locals and builds the model only
 * after the whole object is consumed. Writing emits all seven keys in a fixed order.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class SessionsInformationDataAPIModel (
 *   val id: String,
 *   val price: String,
 *   val dimension: String,
 *   val time: String,
 *   @Json(name ="event_id") val eventId: Int,
 *   @Json(name ="ticket_type_id") val ticketTypeId: Int,
 *   @Json(name ="webview_url") val webViewUrl: String,
 * )
 * ```
 */
public class SessionsInformationDataAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionsInformationDataAPIModel>() {
  /**
   * selectName returns a position in this list, so the order must match the when branches in
   * fromJson; for example, index 4 is event_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "dimension",
      "time", "event_id", "ticket_type_id", "webview_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One primitive int adapter serves both eventId and ticketTypeId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "eventId")

  /**
   * A capacity of 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SessionsInformationDataAPIModel").append(')') }

  /**
   * Expects the reader at the start of an object. Keys may arrive in any order, and a repeated key
   * overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): SessionsInformationDataAPIModel {
    var id: String? = null
    var price: String? = null
    var dimension: String? = null
    var time: String? = null
    var eventId: Int? = null
    var ticketTypeId: Int? = null
    var webViewUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key fails at once, naming both the Kotlin property and the JSON
        // key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        2 -> dimension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dimension",
            "dimension", reader)
        3 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        4 -> eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "event_id", reader)
        5 -> ticketTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketTypeId",
            "ticket_type_id", reader)
        6 -> webViewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webViewUrl",
            "webview_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader ends up after this object, ready for the next
    // array element or sibling key.
    reader.endObject()
    // Any key absent from the input leaves its local null, and arguments are checked in order. For
    // example, an object with only id and price fails on dimension.
    return SessionsInformationDataAPIModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        dimension = dimension ?: throw Util.missingProperty("dimension", "dimension", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
        ticketTypeId = ticketTypeId ?: throw Util.missingProperty("ticketTypeId", "ticket_type_id",
            reader),
        webViewUrl = webViewUrl ?: throw Util.missingProperty("webViewUrl", "webview_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SessionsInformationDataAPIModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes keys in the same snake_case form that fromJson reads, so the output can be parsed
    // back by this adapter.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("dimension")
    stringAdapter.toJson(writer, value_.dimension)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("event_id")
    intAdapter.toJson(writer, value_.eventId)
    writer.name("ticket_type_id")
    intAdapter.toJson(writer, value_.ticketTypeId)
    writer.name("webview_url")
    stringAdapter.toJson(writer, value_.webViewUrl)
    writer.endObject()
  }
}
