/*
 * Converts PetrolAnalyticsChartAPIModel to and from JSON by handing each field to a child adapter
 * taken from the Moshi instance: a list adapter for items, the range adapter for min_max and a
 * Float adapter for step_size. fromJson accepts the keys in any order and holds them in nullable
 * locals. It builds the model only after endObject, so every key must appear with a non-null
 * value. toJson writes items, min_max and step_size in that order.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.chart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PetrolAnalyticsChartAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PetrolAnalyticsChartAPIModel>() {
  /**
   * Positions map to the when branches below: items is 0, min_max is 1 and step_size is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "min_max", "step_size")

  /**
   * The list type is built with Types so Moshi can resolve the element type. Each element then
   * goes through the adapter Moshi finds for PetrolChartItemsAPIModel.
   */
  private val listOfPetrolChartItemsAPIModelAdapter:
      JsonAdapter<List<PetrolChartItemsAPIModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, PetrolChartItemsAPIModel::class.java),
      emptySet(), "items")

  private val chartRangeAPIModelAdapter: JsonAdapter<ChartRangeAPIModel> =
      moshi.adapter(ChartRangeAPIModel::class.java, emptySet(), "chartRange")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "stepSize")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PetrolAnalyticsChartAPIModel").append(')') }

  public override fun fromJson(reader: JsonReader): PetrolAnalyticsChartAPIModel {
    var items: List<PetrolChartItemsAPIModel>? = null
    var chartRange: ChartRangeAPIModel? = null
    var stepSize: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            items = listOfPetrolChartItemsAPIModelAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("items", "items", reader)
        }
        1 -> {
            chartRange = chartRangeAPIModelAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("chartRange", "min_max", reader)
        }
        2 -> {
            stepSize = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepSize",
                "step_size", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in argument order, so if both items and step_size are missing, the
    // error reports items.
    return PetrolAnalyticsChartAPIModel(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        chartRange = chartRange ?: throw Util.missingProperty("chartRange", "min_max", reader),
        stepSize = stepSize ?: throw Util.missingProperty("stepSize", "step_size", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PetrolAnalyticsChartAPIModel?) {
    // Null is rejected here; callers that need to write null must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfPetrolChartItemsAPIModelAdapter.toJson(writer, value_.items)
    writer.name("min_max")
    chartRangeAPIModelAdapter.toJson(writer, value_.chartRange)
    writer.name("step_size")
    floatAdapter.toJson(writer, value_.stepSize)
    writer.endObject()
  }
}
