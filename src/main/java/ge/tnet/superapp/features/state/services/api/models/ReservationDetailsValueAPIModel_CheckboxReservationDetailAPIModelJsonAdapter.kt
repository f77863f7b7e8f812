/*
 * Converts the checkbox detail model to and from a JSON object with eight keys. fromJson fills one
 * nullable local per key and skips unknown keys. After endObject it builds the model, failing on
 * any required key that never appeared. toJson writes all eight keys in a fixed order. The
 * sub-adapters for the type, subtype, data-key, string, boolean and popup values are looked up
 * once from the supplied Moshi and reused on every call.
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
public class ReservationDetailsValueAPIModel_CheckboxReservationDetailAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationDetailsValueAPIModel.CheckboxReservationDetailAPIModel>() {
  /**
   * Positions in this list are the indexes selectName returns, so type is 0 and popup is 7.
   * Reordering it without changing the when branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "subtype", "data_key",
      "label", "disabled", "value", "request_on_change", "popup")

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
   * One Boolean adapter serves disabled, value and request_on_change, and all three must be
   * present and non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "disabled")

  private val nullableReservationDetailPopupAPIModelAdapter:
      JsonAdapter<ReservationDetailPopupAPIModel?> =
      moshi.adapter(ReservationDetailPopupAPIModel::class.java, emptySet(), "popup")

  override fun fromJson(reader: JsonReader):
      ReservationDetailsValueAPIModel.CheckboxReservationDetailAPIModel {
    reader.beginObject()
    // Each local stays null until its key is read; a later duplicate key overwrites the earlier
    // value.
    var type: ReservationDetailsValueAPIType? = null
    var subtype: ReservationDetailsValueAPISubType? = null
    var dataKey: ReservationDetailsValueDataKeyAPIType? = null
    var label: String? = null
    var disabled: Boolean? = null
    var value_: Boolean? = null
    var requestOnChange: Boolean? = null
    var popup: ReservationDetailPopupAPIModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails at once with unexpectedNull, which names both the
        // Kotlin property and the JSON key, for example dataKey and data_key.
        0 -> type = reservationDetailsValueAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // subtype, label and popup accept JSON null and may also be absent; in either case they
        // reach the model as null.
        1 -> subtype =
            nullableReservationDetailsValueAPISubTypeAdapter.fromJson(reader)
        2 -> dataKey =
            reservationDetailsValueDataKeyAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataKey",
            "data_key", reader)
        3 -> label = nullableStringAdapter.fromJson(reader)
        4 -> disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)
        5 -> value_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        6 -> requestOnChange = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestOnChange",
            "request_on_change", reader)
        7 -> popup = nullableReservationDetailPopupAPIModelAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required keys never seen in the object fail here through missingProperty, after the whole
    // object has been consumed.
    return ReservationDetailsValueAPIModel.CheckboxReservationDetailAPIModel(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        subtype = subtype,
        dataKey = dataKey ?: throw Util.missingProperty("dataKey", "data_key", reader),
        label = label,
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        requestOnChange = requestOnChange ?: throw Util.missingProperty("requestOnChange", "request_on_change",
            reader),
        popup = popup
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ReservationDetailsValueAPIModel.CheckboxReservationDetailAPIModel?) {
    // This adapter cannot write null directly; callers with nullable values must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    reservationDetailsValueAPITypeAdapter.toJson(writer, value_.type)
    // Nullable fields are still passed to their adapters when null, so whether the key appears in
    // the output depends on the writer's serializeNulls setting.
    writer.name("subtype")
    nullableReservationDetailsValueAPISubTypeAdapter.toJson(writer, value_.subtype)
    writer.name("data_key")
    reservationDetailsValueDataKeyAPITypeAdapter.toJson(writer, value_.dataKey)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    writer.name("request_on_change")
    booleanAdapter.toJson(writer, value_.requestOnChange)
    writer.name("popup")
    nullableReservationDetailPopupAPIModelAdapter.toJson(writer, value_.popup)
    writer.endObject()
  }

  /**
   * The capacity 87 is the exact length of the result: 21 characters for the prefix, 65 for the
   * nested class name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(87) {
      append("GeneratedJsonAdapter(").append("ReservationDetailsValueAPIModel.CheckboxReservationDetailAPIModel").append(')') }
}
