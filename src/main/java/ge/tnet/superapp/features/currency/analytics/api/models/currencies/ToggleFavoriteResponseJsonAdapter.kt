package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi
import qj.Util

class ToggleFavoriteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ToggleFavoriteResponse>() {

    private val options = JsonReader.Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    override fun toString() = "GeneratedJsonAdapter(ToggleFavoriteResponse)"

    override fun fromJson(reader: JsonReader): ToggleFavoriteResponse {
        var result: Boolean? = null
        reader.b()

        while (reader.f()) {
            when (reader.t(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.v()
                    reader.x()
                }
                0 -> {
                    // An explicit null for "result" fails here, while a missing key fails only
                    // after the object ends. With duplicate keys the last value wins.
                    result = booleanAdapter.fromJson(reader) ?:
                            throw Util.l("result", "result", reader)
                }
            }
        }
        reader.d()

        // Reached with result still null only when the "result" key never appeared.
        return ToggleFavoriteResponse(
            result = result ?: throw Util.g("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ToggleFavoriteResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("result")
        booleanAdapter.toJson(writer, value.result)
        writer.e()
    }
}
