/*
 * Converts CurrencyNotificationRequestBody to and from a JSON object whose keys are
 * notification_type and state. Reading walks the object once, storing matches in nullable locals
 * and skipping unrecognised keys, then constructs the body after the object closes; writing emits
 * both keys in a fixed order.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CurrencyNotificationRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurrencyNotificationRequestBody>() {
  /**
   * The JSON key notification_type maps to the notificationType property; positions 0 and 1 must
   * match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notification_type", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "notificationType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "state")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CurrencyNotificationRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): CurrencyNotificationRequestBody {
    var notificationType: String? = null
    var state: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Error messages name both the Kotlin property and its JSON key, here notificationType and
        // notification_type.
        0 -> notificationType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notificationType", "notification_type", reader)

        // state goes through Moshi's Int adapter; a JSON null throws instead of defaulting to 0.
        1 -> state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
      }
    }
    reader.endObject()
    return CurrencyNotificationRequestBody(
        notificationType = notificationType ?:
            throw Util.missingProperty("notificationType", "notification_type", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurrencyNotificationRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification_type")
    stringAdapter.toJson(writer, value_.notificationType)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
