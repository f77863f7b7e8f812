/*
 * Reads and writes ServiceInfoActionModel as a JSON object whose only known key is next. fromJson
 * holds the flag in a nullable local so an absent key can be told apart from false. It skips any
 * other keys and throws after endObject if next never appeared. toJson writes the single key and
 * rejects a null model.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ServiceInfoActionModelJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceInfoActionModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "next")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter").append('(').append("ServiceInfoActionModel").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceInfoActionModel {
    var next: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at this read instead of defaulting to false.
        0 -> next = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("next", "next", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceInfoActionModel(
        next = next ?: throw missingProperty("next", "next", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServiceInfoActionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next")
    // Example: ServiceInfoActionModel(next = true) is written as {"next":true}.
    booleanAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
