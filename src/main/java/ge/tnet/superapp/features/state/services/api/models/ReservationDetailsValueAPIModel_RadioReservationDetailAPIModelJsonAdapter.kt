/*
 * Maps a radio-group reservation detail between JSON and
 * ReservationDetailsValueAPIModel.RadioReservationDetailAPIModel, adding a values list of
 * RadioGroupValueAPIModel items and a request_on_change flag to the shared detail fields. The
 * delegate adapters are fetched from Moshi once at construction, and the list adapter hands each
 * element to whatever adapter Moshi holds for RadioGroupValueAPIModel. fromJson collects the
 * fields in any key order and checks the required ones after the closing brace; toJson emits all
 * seven keys in a fixed order.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ReservationDetailsValueAPIModel_RadioReservationDetailAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationDetailsValueAPIModel.RadioReservationDetailAPIModel>() {
  /**
   * Seven names with indices 0 to 6. "values" is 5 and "request_on_change" is 6, and these must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "subtype", "data_key",
      "label", "disabled", "values", "request_on_change")

  private val reservationDetailsValueAPITypeAdapter: JsonAdapter<ReservationDetailsValueAPIType> =
      moshi.adapter(ReservationDetailsValueAPIType::class.java, emptySet(), "type")

  private val nullableReservationDetailsValueAPISubTypeAdapter:
      JsonAdapter<ReservationDetailsValueAPISubType?> =
      moshi.adapter(ReservationDetailsValueAPISubType::class.java, emptySet(), "subtype")

  private val reservationDetailsValueDataKeyAPITypeAdapter:
      JsonAdapter<ReservationDetailsValueDataKeyAPIType> =
      moshi.adapter(ReservationDetailsValueDataKeyAPIType::class.java, emptySet(), "dataKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * One Boolean adapter serves both disabled and requestOnChange.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "disabled")

  /**
   * Types.newParameterizedType builds the runtime type List<RadioGroupValueAPIModel>, because a
   * plain Class object cannot carry the element type after erasure, and Moshi needs that type to
   * pick a collection adapter.
   */
  private val listOfRadioGroupValueAPIModelAdapter:
      JsonAdapter<List<RadioGroupValueAPIModel>> = moshi.adapter(Types.newParameterizedType(List::
      class.java, RadioGroupValueAPIModel::class.java), emptySet(), "values")

  public override fun toString(): String =
      buildString(84) {
        append("GeneratedJsonAdapter(").append("ReservationDetailsValueAPIModel.RadioReservationDetailAPIModel").append(')')
      }

  public override fun fromJson(reader: JsonReader):
      ReservationDetailsValueAPIModel.RadioReservationDetailAPIModel {
    var type: ReservationDetailsValueAPIType? = null
    var subtype: ReservationDetailsValueAPISubType? = null
    var dataKey: ReservationDetailsValueDataKeyAPIType? = null
    var label: String? = null
    var disabled: Boolean? = null
    // Null here means the key has not been seen yet. An empty JSON array still sets this to an
    // empty list.
    var values: List<RadioGroupValueAPIModel>? = null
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
        // An empty array passes as an empty list; only a JSON null here or a missing key makes
        // values fail.
        5 -> {
          values = listOfRadioGroupValueAPIModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("values", "values", reader)
        }
        6 -> {
          requestOnChange = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("requestOnChange", "request_on_change", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Five of the seven fields are required. For example, an object with type, data_key, disabled
    // and values but no request_on_change throws missingProperty for requestOnChange, even though
    // every other field parsed.
    return ReservationDetailsValueAPIModel.RadioReservationDetailAPIModel(
        type = type ?: throw missingProperty("type", "type", reader),
        subtype = subtype,
        dataKey = dataKey ?: throw missingProperty("dataKey", "data_key", reader),
        label = label,
        disabled = disabled ?: throw missingProperty("disabled", "disabled", reader),
        values = values ?: throw missingProperty("values", "values", reader),
        requestOnChange = requestOnChange ?: throw missingProperty("requestOnChange",
            "request_on_change", reader),
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ReservationDetailsValueAPIModel.RadioReservationDetailAPIModel?) {
    // Fails fast on a null model; use nullSafe() when the model itself may be absent.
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
    writer.name("values")
    // The list goes through the same parameterized adapter, so items are written in list order,
    // each by RadioGroupValueAPIModel's adapter.
    listOfRadioGroupValueAPIModelAdapter.toJson(writer, value_.values)
    writer.name("request_on_change")
    booleanAdapter.toJson(writer, value_.requestOnChange)
    writer.endObject()
  }
}
