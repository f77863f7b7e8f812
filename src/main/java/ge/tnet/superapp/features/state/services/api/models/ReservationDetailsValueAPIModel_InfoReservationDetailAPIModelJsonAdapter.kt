/*
 * Converts the info detail model to and from a JSON object with six keys. The keys are the same as
 * the checkbox variant's first six, but here value is a required String. fromJson gathers each key
 * into a nullable local and skips unknown keys. After endObject it builds the model, throwing on
 * any required key that is absent. toJson writes all six keys in a fixed order through
 * sub-adapters resolved once from the supplied Moshi.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
)
public class ReservationDetailsValueAPIModel_InfoReservationDetailAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationDetailsValueAPIModel.InfoReservationDetailAPIModel>() {
  /**
   * Positions in this list are the indexes selectName returns, so type is 0 and value is 5; the
   * when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "subtype", "data_key",
      "label", "disabled", "value")

  private val reservationDetailsValueAPITypeAdapter:
      JsonAdapter<ReservationDetailsValueAPIType> =
      moshi.adapter(ReservationDetailsValueAPIType::class.java, emptySet(), "type")

  private val nullableReservationDetailsValueAPISubTypeAdapter:
      JsonAdapter<ReservationDetailsValueAPISubType?> =
      moshi.adapter(ReservationDetailsValueAPISubType::class.java, emptySet(), "subtype")

  private val reservationDetailsValueDataKeyAPITypeAdapter:
      JsonAdapter<ReservationDetailsValueDataKeyAPIType> =
      moshi.adapter(ReservationDetailsValueDataKeyAPIType::class.java, emptySet(), "dataKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * Only disabled goes through the Boolean adapter in this variant.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "disabled")

  /**
   * value uses this non-nullable String adapter, while label uses the nullable one, so a null
   * value is rejected but a null label is kept.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader):
      ReservationDetailsValueAPIModel.InfoReservationDetailAPIModel {
    reader.beginObject()
    // Each local stays null until its key is read; a repeated key keeps its last value.
    var type: ReservationDetailsValueAPIType? = null
    var subtype: ReservationDetailsValueAPISubType? = null
    var dataKey: ReservationDetailsValueDataKeyAPIType? = null
    var label: String? = null
    var disabled: Boolean? = null
    var value_: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for type, data_key, disabled or value throws unexpectedNull immediately,
        // naming both the Kotlin property and the JSON key.
        0 -> type = reservationDetailsValueAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // subtype and label may be null or absent and are passed through as null.
        1 -> subtype = nullableReservationDetailsValueAPISubTypeAdapter.fromJson(reader)
        2 -> dataKey = reservationDetailsValueDataKeyAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataKey", "data_key",
            reader)
        3 -> label = nullableStringAdapter.fromJson(reader)
        4 -> disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)
        5 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // Required keys that never appeared fail here via missingProperty; for example, an object
    // without value throws, naming value__ and value.
    return ReservationDetailsValueAPIModel.InfoReservationDetailAPIModel(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        subtype = subtype,
        dataKey = dataKey ?: throw Util.missingProperty("dataKey", "data_key", reader),
        label = label,
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ReservationDetailsValueAPIModel.InfoReservationDetailAPIModel?) {
    // Null input is refused; nullable callers must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    reservationDetailsValueAPITypeAdapter.toJson(writer, value_.type)
    writer.name("subtype")
    // Null subtype and label are still handed to their adapters, so the writer's serializeNulls
    // setting decides whether those keys are emitted.
    nullableReservationDetailsValueAPISubTypeAdapter.toJson(writer, value_.subtype)
    writer.name("data_key")
    reservationDetailsValueDataKeyAPITypeAdapter.toJson(writer, value_.dataKey)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity 83 is the exact length of the result: 21 characters for the prefix, 61 for the
   * nested class name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(83) {
      append("GeneratedJsonAdapter(").append("ReservationDetailsValueAPIModel.InfoReservationDetailAPIModel").append(')') }
}
