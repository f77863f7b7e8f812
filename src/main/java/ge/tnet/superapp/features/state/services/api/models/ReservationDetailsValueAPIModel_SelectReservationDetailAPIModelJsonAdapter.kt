/*
 * Converts a select-type reservation detail between JSON and
 * ReservationDetailsValueAPIModel.SelectReservationDetailAPIModel. On top of the shared detail
 * fields it carries an optional string value, an optional value_id, and a required
 * request_on_change flag. Delegate adapters come from Moshi once per instance, fromJson fills
 * local slots key by key and validates after the object ends, and toJson writes the eight keys in
 * a fixed order.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ReservationDetailsValueAPIModel_SelectReservationDetailAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationDetailsValueAPIModel.SelectReservationDetailAPIModel>() {
  /**
   * Eight names: "value" is index 5, "value_id" is 6 and "request_on_change" is 7. The when
   * branches in fromJson rely on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "subtype", "data_key",
      "label", "disabled", "value", "value_id", "request_on_change")

  private val reservationDetailsValueAPITypeAdapter: JsonAdapter<ReservationDetailsValueAPIType> =
      moshi.adapter(ReservationDetailsValueAPIType::class.java, emptySet(), "type")

  private val nullableReservationDetailsValueAPISubTypeAdapter:
      JsonAdapter<ReservationDetailsValueAPISubType?> =
      moshi.adapter(ReservationDetailsValueAPISubType::class.java, emptySet(), "subtype")

  private val reservationDetailsValueDataKeyAPITypeAdapter:
      JsonAdapter<ReservationDetailsValueDataKeyAPIType> =
      moshi.adapter(ReservationDetailsValueDataKeyAPIType::class.java, emptySet(), "dataKey")

  /**
   * Reused for label, value and valueId, and all three accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "disabled")

  public override fun toString(): String =
      buildString(85) {
        append("GeneratedJsonAdapter(").append("ReservationDetailsValueAPIModel.SelectReservationDetailAPIModel").append(')')
      }

  public override fun fromJson(reader: JsonReader):
      ReservationDetailsValueAPIModel.SelectReservationDetailAPIModel {
    // Each slot starts null. For a required field, null after the loop means the key never
    // arrived; for an optional field, null covers both an absent key and an explicit null.
    var type: ReservationDetailsValueAPIType? = null
    var subtype: ReservationDetailsValueAPISubType? = null
    var dataKey: ReservationDetailsValueDataKeyAPIType? = null
    var label: String? = null
    var disabled: Boolean? = null
    var value_: String? = null
    var valueId: String? = null
    var requestOnChange: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = reservationDetailsValueAPITypeAdapter.fromJson(reader) ?:
              throw unexpectedNull("type", "type", reader)
        }
        1 -> subtype = nullableReservationDetailsValueAPISubTypeAdapter.fromJson(reader)
        2 -> {
          dataKey = reservationDetailsValueDataKeyAPITypeAdapter.fromJson(reader) ?:
              throw unexpectedNull("dataKey", "data_key", reader)
        }
        3 -> label = nullableStringAdapter.fromJson(reader)
        4 -> {
          disabled = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("disabled", "disabled", reader)
        }
        // value and valueId are read independently and neither requires the other, so an object
        // that has value_id but no value yields value = null with valueId set.
        5 -> value_ = nullableStringAdapter.fromJson(reader)
        6 -> valueId = nullableStringAdapter.fromJson(reader)
        7 -> {
          requestOnChange = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("requestOnChange", "request_on_change", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array as well as a scalar, so an unknown
          // key with a complex value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only type, dataKey, disabled and requestOnChange are checked here. For example, {"type":…,
    // "data_key":…, "disabled":false, "request_on_change":true} builds a model whose subtype,
    // label, value and valueId are all null.
    return ReservationDetailsValueAPIModel.SelectReservationDetailAPIModel(
        type = type ?: throw missingProperty("type", "type", reader),
        subtype = subtype,
        dataKey = dataKey ?: throw missingProperty("dataKey", "data_key", reader),
        label = label,
        disabled = disabled ?: throw missingProperty("disabled", "disabled", reader),
        value = value_,
        valueId = valueId,
        requestOnChange = requestOnChange ?: throw missingProperty("requestOnChange",
            "request_on_change", reader),
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ReservationDetailsValueAPIModel.SelectReservationDetailAPIModel?) {
    // A null model is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    reservationDetailsValueAPITypeAdapter.toJson(writer, value_.type)
    writer.name("subtype")
    nullableReservationDetailsValueAPISubTypeAdapter.toJson(writer, value_.subtype)
    writer.name("data_key")
    reservationDetailsValueDataKeyAPITypeAdapter.toJson(writer, value_.dataKey)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    // value_id follows value in the output, matching the order of options, although readers of
    // this JSON accept the keys in any order.
    writer.name("value_id")
    nullableStringAdapter.toJson(writer, value_.valueId)
    writer.name("request_on_change")
    booleanAdapter.toJson(writer, value_.requestOnChange)
    writer.endObject()
  }
}
