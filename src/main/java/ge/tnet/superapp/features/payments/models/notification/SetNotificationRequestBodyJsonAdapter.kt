/*
 * Converts SetNotificationRequestBody to and from a JSON object with the keys notification_type,
 * extra_data and state. Each field is handed to an adapter obtained from Moshi when the adapter is
 * built: one for String, one for ExtraDataRequest, and one for Int. Reading accepts the keys in
 * any order and fills nullable locals. It skips unknown keys and checks that all three fields are
 * present only after the object closes. Writing always emits the three keys in that fixed order
 * and refuses a null body.
 */
package ge.tnet.superapp.features.payments.models.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SetNotificationRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetNotificationRequestBody>() {
  /**
   * The positions 0, 1 and 2 match the branches in fromJson, so reordering the names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("notification_type", "extra_data", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "notificationType")

  private val extraDataRequestAdapter: JsonAdapter<ExtraDataRequest> =
      moshi.adapter(ExtraDataRequest::class.java, emptySet(), "extraData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "state")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SetNotificationRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): SetNotificationRequestBody {
    var notificationType: String? = null
    var extraData: ExtraDataRequest? = null
    var state: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          notificationType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("notificationType", "notification_type", reader)
        }
        1 -> {
          // The nested object is parsed by the ExtraDataRequest adapter, so an extra_data without
          // an id fails inside that adapter.
          extraData = extraDataRequestAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("extraData", "extra_data", reader)
        }
        2 -> {
          // A JSON null for state raises an error instead of falling back to a default.
          state = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("state", "state", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws and names both its property and its JSON key. For example,
    // {"notification_type":"x","state":1} fails on extraData.
    return SetNotificationRequestBody(
        notificationType = notificationType ?:
            throw Util.missingProperty("notificationType", "notification_type", reader),
        extraData = extraData ?:
            throw Util.missingProperty("extraData", "extra_data", reader),
        state = state ?:
            throw Util.missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetNotificationRequestBody?) {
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
