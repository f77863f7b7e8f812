/*
 * Reads and writes CalculateCommissionResponse as a JSON object with the keys commission and
 * full_amount. fromJson walks the object once, matches each name against options by index, and
 * holds the values in local nullables. It builds the response only after endObject. toJson writes
 * both keys in a fixed order through the one shared string adapter.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalculateCommissionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalculateCommissionResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is commission, 1 is
     * full_amount.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("commission", "full_amount")

    /**
     * One String adapter serves both fields; the trailing name only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "commission"
    )

    override fun fromJson(reader: JsonReader): CalculateCommissionResponse {
        reader.beginObject()
        var commission: String? = null
        var fullAmount: String? = null

        // If a key appears twice, the later value wins, since each match overwrites the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here at once, rather than later as a missing
                    // key.
                    commission =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "commission",
                            "commission",
                            reader
                        )
                }

                1 -> {
                    fullAmount =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fullAmount",
                            "full_amount",
                            reader
                        )
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null, so construction throws
        // missingProperty; for example, {"commission":"1.5"} fails on full_amount.
        return CalculateCommissionResponse(
            commission = commission ?: throw Util.missingProperty(
                "commission",
                "commission",
                reader
            ),
            fullAmount = fullAmount ?: throw Util.missingProperty(
                "fullAmount",
                "full_amount",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CalculateCommissionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commission")
        stringAdapter.toJson(writer, value.commission)
        writer.name("full_amount")
        stringAdapter.toJson(writer, value.fullAmount)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CalculateCommissionResponse)"
}
