/*
 * Reads and writes NorreVioAdditionalDataModel with Moshi. The single pending field goes to a
 * PendingModel adapter, and every other key is skipped.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import get.tnet.superapp.features.groups.and.templates.api.models.PendingModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NorreVioAdditionalDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NorreVioAdditionalDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pending")

  private val pendingAdapter: JsonAdapter<PendingModel?> =
      moshi.adapter(PendingModel::class.java, emptySet(), "pending")

  override fun fromJson(reader: JsonReader): NorreVioAdditionalDataModel {
    var pending: PendingModel? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here. An explicit null and an absent key both leave pending null,
        // and no missingProperty is ever raised.
        0 -> pending = pendingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NorreVioAdditionalDataModel(
        pending = pending,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NorreVioAdditionalDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pending")
    pendingAdapter.toJson(writer, value_.pending)
    writer.endObject()
  }

  /**
   * The capacity of 52 exceeds the 49 characters appended: a 21-character prefix, 27 for the class
   * name and a closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("NorreVioAdditionalDataModel").append(')') }
}
