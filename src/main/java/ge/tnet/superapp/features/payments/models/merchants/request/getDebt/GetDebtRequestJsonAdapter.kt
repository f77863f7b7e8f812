/*
 * Reads and writes GetDebtRequest as a JSON object with keys queueable, templates and groups.
 * fromJson collects keys in any order into nullable locals and builds the request only after the
 * object ends. toJson writes all three keys in a fixed order.
 */
package ge.tnet.superapp.features.payments.models.merchants.request.getDebt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetDebtRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetDebtRequest>() {
    /**
     * This order fixes the indices selectName returns in fromJson: 0 queueable, 1 templates, 2
     * groups.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("queueable",
        "templates",
        "groups")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(),
        "queueable")

    /**
     * Serves both templates and groups, though it is requested under the templates name.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "templates")

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetDebtRequest)"
    }

    /**
     * A key holding JSON null fails while the loop runs. An absent key fails only after endObject,
     * through missingProperty. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): GetDebtRequest {
        var queueable: Boolean? = null
        var templates: List<String>? = null
        var groups: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> queueable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("queueable", "queueable", reader)

                1 -> templates = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("templates", "templates", reader)

                2 -> groups = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groups", "groups", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"queueable":true,"templates":[]} reaches here with groups still null, so
        // missingProperty is thrown for groups.
        return GetDebtRequest(queueable = queueable ?: throw Util.missingProperty("queueable", "queueable", reader),
            templates = templates ?: throw Util.missingProperty("templates", "templates", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader))
    }

    /**
     * Every key is written each time, so empty lists come out as empty arrays rather than being
     * left out.
     */
    override fun toJson(writer: JsonWriter, value_: GetDebtRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queueable")
        booleanAdapter.toJson(writer, value_.queueable)
        writer.name("templates")
        listOfStringAdapter.toJson(writer, value_.templates)
        writer.name("groups")
        listOfStringAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
