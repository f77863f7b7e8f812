/*
 * Reads and writes FuelTypeAPIModel as a JSON object with the keys id, key and name, using one
 * shared string adapter for all three. fromJson collects each field into a nullable local and
 * builds the model only after the whole object is consumed. A field that is present but null fails
 * immediately. A field that is absent fails at the end. toJson rejects a null model and otherwise
 * always writes all three keys.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("ktlint:standard:no-blank-line-before-rbrace", "ktlint:standard:function-signature")
public class FuelTypeAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuelTypeAPIModel>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 for id, 1 for key and 2 for
     * name.
     */
    private val options: Options = Options.of("id", "key", "name")

    /**
     * All three fields are non-null strings, so one adapter is reused for each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    public override fun toString(): String = "GeneratedJsonAdapter(${"FuelTypeAPIModel"})"

    public override fun fromJson(reader: JsonReader): FuelTypeAPIModel {
        var id: String? = null
        var key: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, naming both the property and the JSON
                // key.
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                1 ->
                    key = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "key",
                        "key",
                        reader,
                    )
                2 ->
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, including nested objects, are skipped so that
                    // extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins. A key that never appeared throws
        // missingProperty.
        return FuelTypeAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            key = key ?: throw missingProperty("key", "key", reader),
            name = name ?: throw missingProperty("name", "name", reader),
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: FuelTypeAPIModel?,
    ) {
        if (value_ == null) {
            // Nullable values must go through a nullSafe wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
