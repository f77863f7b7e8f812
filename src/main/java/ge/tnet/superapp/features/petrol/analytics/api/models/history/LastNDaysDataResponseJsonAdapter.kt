package ge.tnet.superapp.features.petrol.analytics.api.models.history

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi

class LastNDaysDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastNDaysDataResponse>() {
    /**
     * Branch indexes in fromJson follow this order: 0 is litreage, 1 is amount.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("litreage", "amount")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "litreage")

    override fun toString(): String =
        "GeneratedJsonAdapter(LastNDaysDataResponse)"

    /**
     * Both fields are required. A JSON null for either throws at once, and a key repeated in the
     * object keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LastNDaysDataResponse {
        reader.b()
        var litreage: Double? = null
        var amount: Double? = null
        while (reader.f()) {
            when (reader.t(options)) {
                -1 -> {
                    reader.v()
                    reader.x()
                }
                0 -> litreage = doubleAdapter.fromJson(reader)
                    ?: throw qj.Util.l(
                        "litreage", "litreage", reader
                    )
                1 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw qj.Util.l(
                        "amount", "amount", reader
                    )
            }
        }
        // A key absent from the whole object is caught only here, after the loop.
        reader.d()
        return LastNDaysDataResponse(
            litreage = litreage ?:
            throw qj.Util.g("litreage", "litreage", reader),
            amount = amount ?:
            throw qj.Util.g("amount", "amount", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null. Fields go out as litreage, then amount.
     */
    override fun toJson(writer: JsonWriter, value_: LastNDaysDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("litreage")
        doubleAdapter.toJson(writer, value_.litreage)
        writer.g("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.e()
    }
}
