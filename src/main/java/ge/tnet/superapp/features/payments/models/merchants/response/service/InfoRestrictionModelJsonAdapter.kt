/*
 * Reads and writes InfoRestrictionModel as a JSON object with min_amount and max_amount. Both keys
 * share one nullable Double adapter, so fromJson accepts absent keys or JSON nulls and has no
 * required field to enforce; unknown keys are skipped. toJson emits both names every time and
 * rejects only a null model.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoRestrictionModelJsonAdapter(moshi: Moshi) : JsonAdapter<InfoRestrictionModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min_amount", "max_amount")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "min_amount")

  /**
   * 42 is the exact length of the text built here.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("InfoRestrictionModel").append(')') }

  public override fun fromJson(reader: JsonReader): InfoRestrictionModel {
    var min_amount: Double? = null
    var max_amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> min_amount = nullableDoubleAdapter.fromJson(reader)
        1 -> max_amount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"min_amount":5} yields min_amount 5.0 and max_amount null.
    return InfoRestrictionModel(
        min_amount = min_amount,
        max_amount = max_amount
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoRestrictionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_amount")
    nullableDoubleAdapter.toJson(writer, value_.min_amount)
    writer.name("max_amount")
    nullableDoubleAdapter.toJson(writer, value_.max_amount)
    writer.endObject()
  }
}
