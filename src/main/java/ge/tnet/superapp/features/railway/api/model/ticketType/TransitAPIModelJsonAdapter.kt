/*
 * Converts between TransitAPIModel and a JSON object with three required keys: title, days and
 * schedules. The two arrays are decoded by list adapters built from parameterized types, so each
 * element goes through the adapter Moshi has for its class. As in the sibling adapters, an
 * explicit null fails while reading, and an absent key fails after the closing brace. Unknown keys
 * are skipped.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON adapter for [TransitAPIModel].
 *
 * @param moshi The Moshi instance.
 */
class TransitAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransitAPIModel>() {
    /**
     * The positions 0, 1 and 2 here must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of("title", "days", "schedules")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType describes List<TransitDateAPIModel>, so Moshi returns a
     * collection adapter that decodes each element as TransitDateAPIModel. Passing
     * List::class.java alone would lose the element type.
     */
    private val listOfTransitDateAPIModelAdapter = moshi.adapter<List<TransitDateAPIModel>>(
        Types.newParameterizedType(
            List::class.java,
            TransitDateAPIModel::class.java,
        ),
        emptySet(),
        "days",
    )

    private val listOfTransitTicketScheduleAPIModelAdapter = moshi.adapter<List<TransitTicketScheduleAPIModel>>(
        Types.newParameterizedType(
            List::class.java,
            TransitTicketScheduleAPIModel::class.java,
        ),
        emptySet(),
        "schedules",
    )

    override fun fromJson(reader: JsonReader): TransitAPIModel = reader.run {
        beginObject()
        var title: String? = null
        var days: List<TransitDateAPIModel>? = null
        var schedules: List<TransitTicketScheduleAPIModel>? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(this) ?: throw unexpectedNull(
                        "title",
                        "title",
                        this,
                    )
                }

                1 -> {
                    // An empty array is accepted and becomes an empty list. Only a null array, or
                    // an absent key, is rejected.
                    days = listOfTransitDateAPIModelAdapter.fromJson(this) ?: throw unexpectedNull(
                        "days",
                        "days",
                        this,
                    )
                }

                2 -> {
                    schedules = listOfTransitTicketScheduleAPIModelAdapter.fromJson(this)
                        ?: throw unexpectedNull(
                            "schedules",
                            "schedules",
                            this,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Unknown keys are consumed along with their values, so the next hasNext call
                    // sees the following name.
                    skipValue()
                }
            }
        }
        endObject()
        // Checks run in the order title, days, schedules, and the first absent one throws. For
        // example, {"days":[]} fails on title.
        TransitAPIModel(
            title = title ?: throw missingProperty("title", "title", this),
            days = days ?: throw missingProperty("days", "days", this),
            schedules = schedules ?: throw missingProperty("schedules", "schedules", this),
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TransitAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("days")
        listOfTransitDateAPIModelAdapter.toJson(writer, value_.days)
        writer.name("schedules")
        listOfTransitTicketScheduleAPIModelAdapter.toJson(writer, value_.schedules)
        // Keys are written in the fixed order title, days, schedules, whatever order they had when
        // read.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransitAPIModel)"
}
