/*
 * Converts FieldInputModel to and from a JSON object keyed "type" and "validation", handing each
 * value to an adapter that Moshi resolves once in the constructor. fromJson collects keys in any
 * order into local variables, skips unknown ones and builds the model only after endObject. As a
 * result "type" may be absent or null, while "validation" must be present and non-null. toJson
 * writes both keys in a fixed order and refuses a null model.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import ge.tnet.superapp.features.payments.models.merchants.type.StepInputType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FieldInputModelJsonAdapter(moshi: Moshi) : JsonAdapter<FieldInputModel>() {
  /**
   * Indexes follow this order, 0 for "type" and 1 for "validation", matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "validation")

  private val nullableStepInputTypeAdapter: JsonAdapter<StepInputType?> =
      moshi.adapter<StepInputType?>(StepInputType::class.java, emptySet(), "type")

  private val inputValidationModelAdapter: JsonAdapter<InputValidationModel> =
      moshi.adapter<InputValidationModel>(InputValidationModel::class.java, emptySet(),
      "validation")

  /**
   * 37 is the exact length of the text built here.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("FieldInputModel").append(')') }

  public override fun fromJson(reader: JsonReader): FieldInputModel {
    var type: StepInputType? = null
    var validation: InputValidationModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStepInputTypeAdapter.fromJson(reader)
        // A JSON null fails during this read; an absent key is caught later by missingProperty.
        1 -> validation = inputValidationModelAdapter.fromJson(reader) ?: throw unexpectedNull("validation", "validation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FieldInputModel(
        type = type,
        validation = validation ?: throw missingProperty("validation", "validation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FieldInputModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStepInputTypeAdapter.toJson(writer, value_.type)
    writer.name("validation")
    inputValidationModelAdapter.toJson(writer, value_.validation)
    writer.endObject()
  }
}
