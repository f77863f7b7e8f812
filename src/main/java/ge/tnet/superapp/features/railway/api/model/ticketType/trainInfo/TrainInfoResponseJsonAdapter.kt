/*
 * Reads and writes TrainInfoResponse, an object whose only known key is data, which holds an array
 * of sections. Other keys are skipped, and a missing or null data value throws.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrainInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TrainInfoResponse>() {
    private val options = JsonReader.Options.of("data")
    /**
     * Types.newParameterizedType builds List<TrainInfoSectionAPIModel>, so Moshi supplies a list
     * adapter that decodes each element with the adapter for TrainInfoSectionAPIModel.
     */
    private val listOfTrainInfoSectionAPIModelAdapter: JsonAdapter<List<TrainInfoSectionAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TrainInfoSectionAPIModel::class.java
            ), emptySet(), "data"
        )

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(TrainInfoResponse)") }

    override fun fromJson(reader: JsonReader): TrainInfoResponse {
        reader.beginObject()
        var data: List<TrainInfoSectionAPIModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name the property as data_ while the JSON key is data; an empty array is
                // accepted and yields an empty list.
                0 -> data = listOfTrainInfoSectionAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else
            TrainInfoResponse(data)
    }

    override fun toJson(writer: JsonWriter, response: TrainInfoResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The whole list goes through the list adapter, so an empty list is written as
        // {"data":[]}.
        listOfTrainInfoSectionAPIModelAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
