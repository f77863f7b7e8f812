/*
 * Converts CinemaNotificationRequestBody to and from JSON through Moshi's streaming API. At
 * construction it looks up one adapter per field type from the Moshi instance, including one for
 * the nested ExtraDataRequest, and reuses them on every call. Reading fills three nullable locals
 * in any key order and builds the body only when all three were seen. Writing emits the keys in a
 * fixed order.
 */
package ge.tnet.superapp.features.cinema.api.model.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CinemaNotificationRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<CinemaNotificationRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notification_type", "extra_data",
      "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "notificationType")

  private val extraDataRequestAdapter: JsonAdapter<ExtraDataRequest> =
      moshi.adapter(ExtraDataRequest::class.java, emptySet(), "extraData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "state")

  public override fun toString(): String = "GeneratedJsonAdapter(CinemaNotificationRequestBody)"

  public override fun fromJson(reader: JsonReader): CinemaNotificationRequestBody {
    var notificationType: String? = null
    var extraData: ExtraDataRequest? = null
    var state: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, so 0, 1 and 2 stand for notification_type,
      // extra_data and state, and unknown names give -1.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once with a JsonDataException from
        // Util.unexpectedNull, instead of waiting for the missing-key check.
        0 -> notificationType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notificationType", "notification_type", reader)
        1 -> extraData = extraDataRequestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("extraData", "extra_data", reader)
        2 -> state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen fail here: for example {"notification_type":"a","state":1} throws
    // missingProperty for extraData.
    return CinemaNotificationRequestBody(
        notificationType = notificationType ?: throw
            Util.missingProperty("notificationType", "notification_type", reader),
        extraData = extraData ?: throw Util.missingProperty("extraData", "extra_data", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CinemaNotificationRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification_type")
    stringAdapter.toJson(writer, value_.notificationType)
    writer.name("extra_data")
    extraDataRequestAdapter.toJson(writer, value_.extraData)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
