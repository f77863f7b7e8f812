/*
 * Lets Moshi accept the event data as any JSON object while keeping nothing of it.
 */
package ge.tnet.superapp.features.cinema.common.model.seatSeletion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads the finishReservation payload object, skipping its keys (the model keeps none), and writes
 * an empty object.
 */
class FinishReservationEventDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<FinishReservationEventDataModel>() {

    /**
     * 53 only sets the builder's starting capacity. The text is
     * GeneratedJsonAdapter(FinishReservationEventDataModel).
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter").append('(').append("FinishReservationEventDataModel").append(')')
    }

    /**
     * beginObject throws on a string, a number or null, so only an object is accepted. Nested
     * values are skipped whole by skipValue.
     */
    override fun fromJson(reader: JsonReader): FinishReservationEventDataModel {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return FinishReservationEventDataModel()
    }

    /**
     * A null model throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FinishReservationEventDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
