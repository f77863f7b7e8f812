/*
 * Converts MaintenanceAPIModel to and from JSON with Moshi. On reading, each key is matched by
 * index against a fixed name list and its value is handed to a shared Boolean or String adapter.
 * After the object closes, any field that was never seen raises an error. On writing, all four
 * fields are emitted in a fixed order.
 */
package ge.tnet.superapp.features.maintenance.api.models.maintenance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaintenanceAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaintenanceAPIModel>() {
    /**
     * selectName returns 0 to 3 in this order, so the when branches in fromJson must match it.
     */
    private val options = JsonReader.Options.of("enable", "messenger", "title", "description")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enable")

    /**
     * One String adapter is shared by messenger, title and description.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "messenger")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(MaintenanceAPIModel)") }

    override fun fromJson(reader: JsonReader): MaintenanceAPIModel {
        // A null local means the key has not been seen yet. A JSON null value throws at once,
        // while a key that is absent throws only after the loop.
        var enable: Boolean? = null
        var messenger: String? = null
        var title: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields from the
                    // server do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, the later value wins, because each branch simply reassigns it.
                0 -> {
                    enable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("enable", "enable", reader)
                }

                1 -> {
                    messenger =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messenger", "messenger", reader)
                }

                2 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }

                3 -> {
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                }
            }
        }
        reader.endObject()

        // For {"enable":true,"title":"x"}, messenger is still null here, so missingProperty throws
        // for it before title is checked.
        return MaintenanceAPIModel(
            enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
            messenger = messenger ?: throw Util.missingProperty("messenger", "messenger", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MaintenanceAPIModel?,
    ) {
        // Null is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("enable")
            this.booleanAdapter.toJson(writer, value_.enable)

            writer.name("messenger")
            this.stringAdapter.toJson(writer, value_.messenger)

            writer.name("title")
            this.stringAdapter.toJson(writer, value_.title)

            writer.name("description")
            this.stringAdapter.toJson(writer, value_.description)

            writer.endObject()
        }
    }
}
