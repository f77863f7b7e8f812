/*
 * Converts AdditionalDetailsSectionAPIModel to and from JSON objects with the keys id, type, icon,
 * title and data. The constructor fetches one delegate adapter per field type from Moshi, and
 * fromJson and toJson route each key through the matching delegate. As a result, data items go
 * through whatever adapter Moshi provides for AdditionalDetailsDataItemAPIModel. fromJson collects
 * values into locals, then checks that id, type and data are present and non-null before calling
 * the constructor directly.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdditionalDetailsSectionAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalDetailsSectionAPIModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "icon", "title", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val orderDetailsAPITypeAdapter: JsonAdapter<OrderDetailsAPIType> =
        moshi.adapter(OrderDetailsAPIType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * The parameterized List type makes Moshi supply a list adapter whose elements use the item
     * model's adapter.
     */
    private val listOfAdditionalDetailsDataItemAPIModelAdapter:
            JsonAdapter<List<AdditionalDetailsDataItemAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AdditionalDetailsDataItemAPIModel::class.java),
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): AdditionalDetailsSectionAPIModel {
        reader.beginObject()

        var id: String? = null
        var type: OrderDetailsAPIType? = null
        var icon: String? = null
        var title: String? = null
        var data: List<AdditionalDetailsDataItemAPIModel>? = null

        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, and
            // unknown keys are skipped together with their values.
            when (reader.selectName(options)) {

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, with a different
                    // error than the one for an absent key.
                    if (id == null)
                        throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    type = orderDetailsAPITypeAdapter.fromJson(reader)
                    if (type == null)
                        throw Util.unexpectedNull("type", "type", reader)
                }

                // icon and title stay null whether they are absent or explicitly null.
                2 -> icon = nullableStringAdapter.fromJson(reader)

                3 -> title = nullableStringAdapter.fromJson(reader)

                4 -> {
                    data = listOfAdditionalDetailsDataItemAPIModelAdapter
                        .fromJson(reader)
                    if (data == null)
                        throw Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks catch required keys that never appeared. They also smart-cast id, type and
        // data to non-null types for the constructor call.
        if (id == null)
            throw Util.missingProperty("id", "id", reader)

        if (type == null)
            throw Util.missingProperty("type", "type", reader)

        if (data == null)
            throw Util.missingProperty("data_", "data", reader)

        // No field has a default, so the plain constructor is used and no mask is needed.
        return AdditionalDetailsSectionAPIModel(
            id = id,
            type = type,
            icon = icon,
            title = title,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, model: AdditionalDetailsSectionAPIModel?) {
        // A null model is rejected here; wrapping the adapter with nullSafe() makes it write JSON
        // null instead.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, model.id)

        writer.name("type")
        orderDetailsAPITypeAdapter.toJson(writer, model.type)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, model.icon)

        writer.name("title")
        nullableStringAdapter.toJson(writer, model.title)

        writer.name("data")
        listOfAdditionalDetailsDataItemAPIModelAdapter.toJson(writer, model.data)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdditionalDetailsSectionAPIModel)"
    }
}
