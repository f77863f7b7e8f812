/*
 * Converts one input-style reservation detail between a JSON object and
 * ReservationDetailsValueAPIModel.InputReservationDetailAPIModel. The constructor gets a delegate
 * adapter from Moshi for each field type once, and fromJson and toJson reuse those delegates on
 * every call. fromJson stores each key's value in a local nullable slot as it scans the object,
 * then builds the model only after the closing brace, so keys may arrive in any order. toJson
 * writes the six keys back in a fixed order.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ReservationDetailsValueAPIModel_InputReservationDetailAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationDetailsValueAPIModel.InputReservationDetailAPIModel>() {
  /**
   * Key table for selectName: a name's position is the number matched in fromJson's when, so
   * "data_key" is branch 2, and reordering or inserting a name here shifts every branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "subtype", "data_key",
      "label", "disabled", "value")

  private val reservationDetailsValueAPITypeAdapter: JsonAdapter<ReservationDetailsValueAPIType> =
      moshi.adapter(ReservationDetailsValueAPIType::class.java, emptySet(), "type")

  private val nullableReservationDetailsValueAPISubTypeAdapter:
      JsonAdapter<ReservationDetailsValueAPISubType?> =
      moshi.adapter(ReservationDetailsValueAPISubType::class.java, emptySet(), "subtype")

  private val reservationDetailsValueDataKeyAPITypeAdapter:
      JsonAdapter<ReservationDetailsValueDataKeyAPIType> =
      moshi.adapter(ReservationDetailsValueDataKeyAPIType::class.java, emptySet(), "dataKey")

  /**
   * This one String adapter serves both label and value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "disabled")

  public override fun toString(): String =
      buildString(84) {
        append("GeneratedJsonAdapter(").append("ReservationDetailsValueAPIModel.InputReservationDetailAPIModel").append(')')
      }

  public override fun fromJson(reader: JsonReader):
      ReservationDetailsValueAPIModel.InputReservationDetailAPIModel {
    var type: ReservationDetailsValueAPIType? = null
    var subtype: ReservationDetailsValueAPISubType? = null
    var dataKey: ReservationDetailsValueDataKeyAPIType? = null
    var label: String? = null
    var disabled: Boolean? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options yields -1 and is skipped together with its value, so extra fields are
      // ignored. A repeated key overwrites the earlier slot, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for type fails here through unexpectedNull, while an absent type
          // is caught only after the loop by missingProperty.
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
        5 -> value_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // type, dataKey and disabled must have been set or missingProperty is thrown; subtype, label
    // and value stay null whether their keys were absent or held null.
    return ReservationDetailsValueAPIModel.InputReservationDetailAPIModel(
        type = type ?: throw missingProperty("type", "type", reader),
        subtype = subtype,
        dataKey = dataKey ?: throw missingProperty("dataKey", "data_key", reader),
        label = label,
        disabled = disabled ?: throw missingProperty("disabled", "disabled", reader),
        value = value_,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ReservationDetailsValueAPIModel.InputReservationDetailAPIModel?) {
    // A null model is refused instead of being written as JSON null; callers holding an optional
    // model must wrap this adapter with nullSafe().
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
    // The value key is written even when value is null; whether a null then appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
