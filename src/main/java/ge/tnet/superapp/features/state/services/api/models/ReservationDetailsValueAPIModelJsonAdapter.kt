/*
 * Picks the concrete detail-value model from each JSON object's type field and hands all reading
 * and writing to the matching subtype adapter. The polymorphic adapter is built once per instance
 * from the supplied Moshi, which also resolves each subtype's own adapter.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "NO_REFLECTION_IN_CLASS_PATH",
  "REDUNDANT_PROJECTION",
  "RedundantExplicitType",
  "RedundantNullableReturnType",
)
public class ReservationDetailsValueAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationDetailsValueAPIModel>() {
  /**
   * Six labels map to subtypes; for example, type radio_group decodes as
   * RadioReservationDetailAPIModel. No default is registered, so an unknown or missing label makes
   * decoding fail. The label is only peeked, which leaves the type key for the subtype adapters to
   * read themselves.
   */
  private val runtimeAdapter: JsonAdapter<ReservationDetailsValueAPIModel> = PolymorphicJsonAdapterFactory.of(ReservationDetailsValueAPIModel::class.java, "type")
      .withSubtype(ReservationDetailsValueAPIModel.CheckboxReservationDetailAPIModel::class.java,
      "checkbox")
      .withSubtype(ReservationDetailsValueAPIModel.InfoReservationDetailAPIModel::class.java, "info")
      .withSubtype(ReservationDetailsValueAPIModel.InputReservationDetailAPIModel::class.java, "input")
      .withSubtype(ReservationDetailsValueAPIModel.RadioReservationDetailAPIModel::class.java, "radio_group")
      .withSubtype(ReservationDetailsValueAPIModel.SelectReservationDetailAPIModel::class.java, "select")
      .withSubtype(ReservationDetailsValueAPIModel.SwitchReservationDetailAPIModel::class.java, "toggle")
      .create(ReservationDetailsValueAPIModel::class.java, emptySet(), moshi) as JsonAdapter<ReservationDetailsValueAPIModel>

  override fun fromJson(reader: JsonReader): ReservationDetailsValueAPIModel? =
      runtimeAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, `value`: ReservationDetailsValueAPIModel?) =
      runtimeAdapter.toJson(writer, value)
}
